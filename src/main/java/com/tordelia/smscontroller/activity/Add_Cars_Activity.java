/*
 * Collects a new car record from six text fields and saves it through DatabaseHelper. onCreate
 * binds the fields, creates the helper and sets up a toolbar whose back icon closes the screen.
 * Pressing submit checks that every field holds text. It then copies the six values into a fresh
 * Cars object with its default flag at 0, passes it to AddCars and closes the screen. If any field
 * is empty it shows a short toast and stays open.
 */
package com.tordelia.smscontroller.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tordelia.smscontroller.R;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;

public class Add_Cars_Activity extends AppCompatActivity {

    /**
     * One input for each stored car value: name, SIM number, and the stop, resume, arm and disarm
     * commands.
     */
    EditText cars_name,defaultsim,stop_command,resume_command,arm,disarm;
    Button submit;
    DatabaseHelper databaseHelper;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_cars_activity);
        cars_name = findViewById(R.id.cars_name);
        defaultsim = findViewById(R.id.add_cars_sim_number);
        stop_command = findViewById(R.id.cars_stop_command);
        resume_command = findViewById(R.id.cars_resume_command);
        arm = findViewById(R.id.cars_arm);
        disarm = findViewById(R.id.cars_disarm);
        submit = findViewById(R.id.submit_cars_command);
        databaseHelper = new DatabaseHelper(this);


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
        // Relies on setSupportActionBar above having installed the toolbar; the title is hidden so
        // only the back icon shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All six fields must be non-empty; length counts raw characters, so a field
                // holding only spaces passes.
                if (cars_name.getText()!=null &&
                cars_name.getText().toString().length()!=0 &&
                defaultsim.getText()!=null &&
                defaultsim.getText().toString().length()!=0 &&
                stop_command.getText()!=null &&
                stop_command.getText().toString().length()!=0 &&
                resume_command.getText()!=null &&
                resume_command.getText().toString().length()!=0 &&
                        arm.getText()!=null &&
                arm.getText().toString().length()!=0 && disarm.getText()!=null && disarm.getText().length()>0)
                {
                    Cars cars = new Cars();
                    cars.setCars_name(cars_name.getText().toString());
                    cars.setPhone_number(defaultsim.getText().toString());
                    cars.setStop_command(stop_command.getText().toString());
                    cars.setResume_command(resume_command.getText().toString());
                    cars.setArm(arm.getText().toString());
                    cars.setDisarm(disarm.getText().toString());
                    // New cars are stored with their default flag at 0.
                    cars.setDefault_cars(0);
                    databaseHelper.AddCars(cars);
                    // Closing right after AddCars returns the user to the previous screen.
                    finish();
                } else {
                    Toast.makeText(Add_Cars_Activity.this, "Enter All Details", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
