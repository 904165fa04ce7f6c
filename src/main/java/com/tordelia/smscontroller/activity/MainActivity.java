/*
 * Runs the start screen that drives one car by SMS. Its buttons open the add-car and add-contact
 * forms, send the default car's stop, resume, arm and disarm commands, or open the map at the
 * car's last reported point. Every value it sends or shows comes from SessionManager: the default
 * car's SIM and commands, and the address and map point stored from the car's texts. The address
 * is read again each time the screen returns to the front, and no command is sent until a default
 * SIM is stored.
 */
package com.tordelia.smscontroller.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.tordelia.smscontroller.R;
import com.tordelia.smscontroller.extra.SessionManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start screen: the car and emergency contact lists, the buttons that add to them, the
 * default car's commands and the last text the car sent.
 */
public class MainActivity extends AppCompatActivity {

    Button add_cars,add_emergency,location;
    TextView address;
    Toolbar toolbar;
    /**
     * Shared store for the default car's SIM and commands, the last address and the map point.
     * Choosing a default car and the SMS receiver write to it; this screen only reads it.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sessionManager = new SessionManager(this);
        // Asks for sending and receiving SMS together in one request with code 1, each time the
        // screen is created; nothing here waits for the answer.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS}, 1);

        address = findViewById(R.id.address_text_view);
        add_cars = findViewById(R.id.add_cars_button);
        add_cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Add_Cars_Activity.class));
            }
        });
        add_emergency = findViewById(R.id.add_emergency_button);
        add_emergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Add_More_Option.class));
            }
        });
        location = findViewById(R.id.location_button);
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocation();
            }
        });

        // One listener serves all four command buttons and picks the command by the clicked view's
        // id, so a new command button needs both a case here and its own setOnClickListener call
        // below.
        View.OnClickListener commands = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.stop_button:
                        send(sessionManager.getStopCommand());
                        break;
                    case R.id.resume_button:
                        send(sessionManager.getResumeCommand());
                        break;
                    case R.id.arm_button:
                        send(sessionManager.getARMCommand());
                        break;
                    case R.id.disarm_button:
                        send(sessionManager.getDisArmCommand());
                        break;
                }
            }
        };
        findViewById(R.id.stop_button).setOnClickListener(commands);
        findViewById(R.id.resume_button).setOnClickListener(commands);
        findViewById(R.id.arm_button).setOnClickListener(commands);
        findViewById(R.id.disarm_button).setOnClickListener(commands);
    }

    @Override
    protected void onResume() {
        // The address is read in onResume rather than once in onCreate, so the newest stored text
        // shows whenever the screen comes back, including when the receiver brings the
        // already-open screen forward.
        super.onResume();
        // The receiver stores the car's SMS and brings this screen to the front.
        address.setText(sessionManager.getAddress());
    }

    /**
     * Sends the command to the default car's SIM; nothing is sent before a default car is chosen.
     */
    private void send(String command) {
        // The SIM is null until a default car is chosen. Once it is set, the command text goes to
        // it unchanged: for a car with SIM +100 and stop command "stop Rover", the stop button
        // sends "stop Rover" to +100.
        String sim = sessionManager.getDefualtSim();
        if (sim == null) {
            Toast.makeText(this, "Choose a default car first", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null service centre uses the default one, and null sent and delivery intents ask for
        // no reports, so a failed send is not seen here.
        SmsManager.getDefault().sendTextMessage(sim, null, command, null, null);
    }

    /**
     * The first two decimal numbers of the stored map point are the car's latitude and longitude.
     */
    private void showLocation() {
        String mapPoint = sessionManager.getMapPoint();
        // The pattern needs digits, a dot and more digits, with an optional minus, so a whole
        // number such as 12 is skipped. A null map point is matched as empty text and so falls
        // through to the toast.
        Matcher number = Pattern.compile("-?\\d+\\.\\d+").matcher(mapPoint == null ? "" : mapPoint);
        // Example: "Lat -12.5, Lon 77.25 Main Road 4" gives -12.5 and then 77.25. "Lat 12.5 only"
        // has one match, so the inner find fails and the toast shows.
        if (number.find()) {
            double latitude = Double.parseDouble(number.group());
            if (number.find()) {
                Intent intent = new Intent(this, MapPoint_Activity.class);
                // The point travels as a parcelable extra keyed "latlng". The map screen starts
                // only after both numbers have matched.
                intent.putExtra("latlng", new LatLng(latitude, Double.parseDouble(number.group())));
                startActivity(intent);
                return;
            }
        }
        Toast.makeText(this, "No location from the car yet", Toast.LENGTH_SHORT).show();
    }
}
