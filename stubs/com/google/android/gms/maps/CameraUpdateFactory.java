/*
 * Stand-in for Google Maps (no served play-services-maps has getMap(), and the map is drawn by the
 * Google Play services app, which is not here): only the members MapPoint_Activity calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera update here is the position the camera moves to. */
public class CameraUpdateFactory {
    public static CameraPosition newCameraPosition(CameraPosition position) {
        return position;
    }
}
