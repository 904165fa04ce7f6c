/*
 * Shows a car's position on a map; the position arrives as a LatLng in the "latlng" intent extra.
 * onCreate sets up the toolbar and reads the position. It offers a Google Play services error
 * dialog when the service is missing, needs an update or is disabled, then calls SetUpMap to place
 * a blue marker and zoom to it. Each onStart builds and connects a fresh location API client, and
 * onStop disconnects it; onConnected calls SetUpMap again, which only draws if no map was obtained
 * yet. onMapReady adds its own tilted camera and marker when the map reports ready.
 */
package com.tordelia.smscontroller.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordelia.smscontroller.R;

public class MapPoint_Activity extends AppCompatActivity implements OnMapReadyCallback,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    SupportMapFragment mapFragment;
    GoogleMap googleMap;
    /**
     * Set once in onCreate and used by every marker and camera target; null if the extra is
     * absent.
     */
    private LatLng latLng;
    GoogleApiClient googleApiClient;
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mappoint_activity);

        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationContentDescription("Back");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        latLng = getIntent().getParcelableExtra("latlng");
        // Any status other than the three cases below, including success, goes straight to
        // SetUpMap without a dialog.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        switch (status)
        {
            case ConnectionResult.SERVICE_MISSING:
                if (GoogleApiAvailability.getInstance().isUserResolvableError(ConnectionResult.SERVICE_MISSING))
                {
                    GoogleApiAvailability.getInstance().getErrorDialog(MapPoint_Activity.this,ConnectionResult.SERVICE_MISSING,0).show();
                }
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                if (GoogleApiAvailability.getInstance().isUserResolvableError(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED))
                {
                    GoogleApiAvailability.getInstance().getErrorDialog(MapPoint_Activity.this,ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,1).show();
                }
                break;
            case ConnectionResult.SERVICE_DISABLED:
                if (GoogleApiAvailability.getInstance().isUserResolvableError(ConnectionResult.SERVICE_DISABLED))
                {
                    GoogleApiAvailability.getInstance().getErrorDialog(MapPoint_Activity.this,ConnectionResult.SERVICE_DISABLED,1).show();
                }
                break;
        }
        SetUpMap();
    }

    private void SetUpMap() {
        // The null check makes repeat calls, from onCreate and then onConnected, a no-op once a
        // map has been obtained, so the marker is added once.
        if (googleMap == null)
        {
            googleMap = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.google_map)).getMap();
            // If the fragment yields no map yet, nothing is drawn and googleMap stays null, so the
            // later call from onConnected tries again.
            if (googleMap == null)
            {
                Log.e("Google Map","Null");
                return;
            }
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                    .title("Your Car is here");
            googleMap.addMarker(markerOptions);
            // Zoom level 10 centred on the car, without the tilt that onMapReady adds.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .zoom(10)
                    .target(this.latLng).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e("OnMapReadyCallback","yes");
        googleMap.getUiSettings().setCompassEnabled(true);
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(10).tilt(70).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.position(latLng);
        markerOptions.snippet("Car is here");
        googleMap.addMarker(markerOptions);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    Log.e("OnConnected","Called");
        // Retries map setup once the API client connects.
        SetUpMap();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new client is built on every start, replacing the previous reference, and connected
        // right away.
        buildGoogleApiClient();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // onStart builds and connects a new client, so the one from this start is let go here.
        googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Registers this activity for both connection callbacks and adds only the location services
     * API.
     */
    protected synchronized void buildGoogleApiClient()
    {
        Log.i("Google Api Client","Building GoogleApiClient");
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }
}
