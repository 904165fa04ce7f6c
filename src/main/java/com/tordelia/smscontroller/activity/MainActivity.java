package com.tordelia.smscontroller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.tordelia.smscontroller.R;

/**
 * The start screen: the car and emergency contact lists and the buttons that add to them.
 */
public class MainActivity extends AppCompatActivity {

    Button add_cars,add_emergency;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        add_cars = (Button) findViewById(R.id.add_cars_button);
        add_cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Add_Cars_Activity.class));
            }
        });
        add_emergency = (Button) findViewById(R.id.add_emergency_button);
        add_emergency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Add_More_Option.class));
            }
        });
    }
}
