/*
 * Edits a stored emergency contact. The contact id arrives in the "emergency_id" intent extra and
 * is loaded with getEmergency. The add-contact layout is reused, with its save button relabeled
 * "Update" and the two fields filled from the loaded record. Pressing update writes the edited
 * name and phone back into that same loaded object, sets its emergency id and passes it to
 * UpdateEmergency before closing. If either field is empty it shows a toast instead.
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

public class Edit_Emergency extends AppCompatActivity {

    EditText emegency_name, emergency_number;
    DatabaseHelper helper;
    Button update;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_more_option);
        helper = new DatabaseHelper(this);
        // The record is fetched before the toolbar or fields exist, so the intent must already
        // carry extras; a missing "emergency_id" key makes getInt return 0.
        final int emergency_id = getIntent().getExtras().getInt("emergency_id");
        final Cars cars = helper.getEmergency(emergency_id);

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
        emegency_name = findViewById(R.id.name_edit_text);
        emergency_number = findViewById(R.id.phone_number_edit_text);
        update = findViewById(R.id.save_data);
        update.setText("Update");
        emegency_name.setText(cars.getEmergency_name());
        emergency_number.setText(cars.getEmergency_phone());

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (emergency_number.getText() != null && emegency_name.getText() != null &&
                        emegency_name.getText().toString().length() > 0 &&
                        emergency_number.getText().toString().length() > 0) {
                    // The loaded object is reused, so any values it holds besides the id, name and
                    // phone go to UpdateEmergency unchanged.
                    cars.setEmergency_id(emergency_id);
                    cars.setEmergency_name(emegency_name.getText().toString());
                    cars.setEmergency_phone(emergency_number.getText().toString());
                    helper.UpdateEmergency(cars);
                    finish();
                } else {
                    Toast.makeText(Edit_Emergency.this, "Enter All Fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
