/*
 * Saves an emergency contact, a name and a phone number, through DatabaseHelper. The two inputs
 * are bound in onCreate and the toolbar back icon closes the screen. Pressing save copies both
 * values into a Cars object's emergency fields and passes it to AddEmergency before closing.
 */
package com.tordelia.smscontroller.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tordelia.smscontroller.R;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;

public class Add_More_Option extends AppCompatActivity {

    EditText name,phone_number;
    Button button;
    DatabaseHelper helper;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_more_option);
        name = findViewById(R.id.name_edit_text);
        phone_number = findViewById(R.id.phone_number_edit_text);
        button = findViewById(R.id.save_data);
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
        // Created before the save listener is attached, since that listener calls AddEmergency on
        // it.
        helper = new DatabaseHelper(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields need at least one character; otherwise the click does nothing, shows
                // no message, and the screen stays open.
                if (name.getText()!=null && name.getText().toString().length()>0
                        && phone_number.getText()!=null && phone_number.getText().toString().length()>0)
                {
                    // Only the emergency name and phone are set; the car fields of this Cars
                    // object are left unset.
                    Cars cars = new Cars();
                    cars.setEmergency_name(name.getText().toString());
                    cars.setEmergency_phone(phone_number.getText().toString());
                    helper.AddEmergency(cars);
                    finish();
                }
            }
        });

    }
}
