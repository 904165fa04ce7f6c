/*
 * Stand-in for Google Maps (no served play-services-maps has getMap(), and the map is drawn by the
 * Google Play services app, which is not here): only the members MapPoint_Activity calls.
 */
package com.google.android.gms.maps;

/** The text view of this stand-in has no compass. */
public class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }
}
