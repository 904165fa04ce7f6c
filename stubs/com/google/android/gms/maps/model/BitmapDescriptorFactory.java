/*
 * Stand-in for Google Maps (no served play-services-maps has getMap(), and the map is drawn by the
 * Google Play services app, which is not here): only the members MapPoint_Activity calls.
 */
package com.google.android.gms.maps.model;

/** A marker icon here is the hue of the default marker. */
public class BitmapDescriptorFactory {
    public static final float HUE_BLUE = 240.0f;

    public static float defaultMarker(float hue) {
        return hue;
    }
}
