/*
 * Stand-in for Google Maps (no served play-services-maps has getMap(), and the map is drawn by the
 * Google Play services app, which is not here): only the members MapPoint_Activity calls.
 */
package com.google.android.gms.maps;

public class UiSettings {
    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
