/*
 * Edits an existing car record. It reuses the add-car layout, reads the car id from the "cars_id"
 * intent extra, loads that car with getCar and fills the six fields with its stored values.
 * Pressing the submit button, here acting as update, checks that all six fields hold text. It then
 * builds a new Cars object carrying the loaded car's id and the edited values, and passes it to
 * Update_Cars before closing. An empty field shows a toast instead.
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

public class Edit_Cars extends AppCompatActivity {

    EditText cars_name,cars_phone,stop_command,resume_command,arm_command,disarm_command;
    Button update;
    DatabaseHelper helper;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the add screen, so the view ids below match those used there.
        setContentView(R.layout.add_cars_activity);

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

        cars_name = findViewById(R.id.cars_name);
        cars_phone = findViewById(R.id.add_cars_sim_number);
        stop_command = findViewById(R.id.cars_stop_command);
        resume_command = findViewById(R.id.cars_resume_command);
        arm_command = findViewById(R.id.cars_arm);
        disarm_command = findViewById(R.id.cars_disarm);
        update = findViewById(R.id.submit_cars_command);
        helper = new DatabaseHelper(this);
        // getExtras is dereferenced directly, so the caller must start this screen with extras;
        // getInt returns 0 when the "cars_id" key is missing.
        final int id = getIntent().getExtras().getInt("cars_id");
        // Loaded once before the fields are filled; its values seed the inputs.
        final Cars cars = helper.getCar(id);

        cars_name.setText(cars.getCars_name());
        cars_phone.setText(cars.getPhone_number());
        stop_command.setText(cars.getStop_command());
        resume_command.setText(cars.getResume_command());
        arm_command.setText(cars.getArm());
        disarm_command.setText(cars.getDisarm());

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Cars edited_cars = new Cars();
                // Every field is checked on the editable text's length, so whitespace-only input
                // is accepted.
                if (cars_name.getText() != null && cars_name.getText().length() > 0 &&
                        cars_phone.getText()!=null && cars_phone.getText().length()>0 &&
                        stop_command.getText()!=null && stop_command.getText().length()>0 &&
                        resume_command.getText()!=null && resume_command.getText().length()>0 &&
                        arm_command.getText()!=null && arm_command.getText().length()>0 &&
                disarm_command.getText()!=null && disarm_command.getText().length()>0) {
                    // The default flag is set to 0 on every update rather than copied from the
                    // loaded car.
                    edited_cars.setDefault_cars(0);
                    // Only the id comes from the loaded car; every other value comes from the
                    // fields.
                    edited_cars.setCars_id(cars.getCars_id());
                    edited_cars.setCars_name(cars_name.getText().toString());
                    edited_cars.setPhone_number(cars_phone.getText().toString());
                    edited_cars.setStop_command(stop_command.getText().toString());
                    edited_cars.setResume_command(resume_command.getText().toString());
                    edited_cars.setArm(arm_command.getText().toString());
                    edited_cars.setDisarm(disarm_command.getText().toString());
                    helper.Update_Cars(edited_cars);
                    finish();
                } else {
                    Toast.makeText(Edit_Cars.this, "Please Enter All Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
