/*
 * Stand-in for Google Maps (no served play-services-maps has getMap(), and the map is drawn by the
 * Google Play services app, which is not here): only the members MapPoint_Activity calls.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final StringBuilder markers = new StringBuilder();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private TextView view;

    void showIn(TextView view) {
        this.view = view;
        show();
    }

    public void addMarker(MarkerOptions options) {
        markers.append("Marker ").append(options.getTitle()).append(" at ")
                .append(options.getPosition()).append('\n');
        show();
    }

    public void animateCamera(CameraPosition position) {
        camera = position;
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    private void show() {
        if (view != null) {
            view.setText(markers + (camera == null ? ""
                    : "Camera at " + camera.target + " zoom " + camera.zoom));
        }
    }
}
