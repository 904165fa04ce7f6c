/*
 * Checks the emergency contact list end to end: adding through the form, editing and deleting
 * through a row's popup, and reading the result back from both the table and the rows shown.
 * Contacts are seeded straight into the table as Cars objects that carry only a name and a phone.
 * A pause and resume of the main screen makes the list fragment rebuild its adapter from the
 * table.
 */
package com.tordelia.smscontroller;

import static com.tordelia.smscontroller.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.tordelia.smscontroller.activity.Add_More_Option;
import com.tordelia.smscontroller.activity.Edit_Emergency;
import com.tordelia.smscontroller.activity.MainActivity;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Returns the first contact with that name, or null when none matches, which the delete test
     * relies on.
     */
    private Cars stored(String name) {
        for (Cars cars : db.getAllEmergency()) if (cars.getEmergency_name().equals(name)) return cars;
        return null;
    }

    private void addContact(String name, String phone) {
        Cars cars = new Cars();
        cars.setEmergency_name(name);
        cars.setEmergency_phone(phone);
        db.AddEmergency(cars);
    }

    @Test
    public void addContactSavesOnlyAFullForm() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.add_emergency_button).performClick();
        Add_More_Option form = next(main, Add_More_Option.class);

        // Only the name is filled, so the save is refused: the form stays open and the table stays
        // empty.
        type(form, R.id.name_edit_text, "Mum");
        form.findViewById(R.id.save_data).performClick();
        assertFalse(form.isFinishing());
        assertTrue(db.getAllEmergency().isEmpty());

        type(form, R.id.phone_number_edit_text, "+300");
        form.findViewById(R.id.save_data).performClick();
        assertTrue(form.isFinishing());
        assertEquals("+300", stored("Mum").getEmergency_phone());

        // Emergency_Fragment builds a new adapter on each resume, so the added contact appears
        // only after this pause and resume.
        controller.pause().resume();
        assertNotNull(row(main, R.id.emergency_fragment, "Mum"));
    }

    @Test
    public void editContactThroughThePopup() {
        addContact("Mum", "+300");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        choose(row(main, R.id.emergency_fragment, "Mum"), R.id.option, "Edit");
        Edit_Emergency form = next(main, Edit_Emergency.class);

        // Clearing the phone must show the edit form's toast and keep the stored number, +300.
        type(form, R.id.phone_number_edit_text, "");
        form.findViewById(R.id.save_data).performClick();
        assertEquals("Enter All Fields", ShadowToast.getTextOfLatestToast());
        assertEquals("+300", stored("Mum").getEmergency_phone());

        type(form, R.id.phone_number_edit_text, "+400");
        form.findViewById(R.id.save_data).performClick();
        assertTrue(form.isFinishing());
        assertEquals("+400", stored("Mum").getEmergency_phone());

        controller.pause().resume();
        // The rebuilt row shows the edited phone, +400, which proves the list reads the table
        // again rather than keeping its old objects.
        TextView phone = row(main, R.id.emergency_fragment, "Mum").findViewById(R.id.emergency_phone_text_view);
        assertEquals("+400", phone.getText().toString());
    }

    @Test
    public void deleteContactThroughThePopup() {
        addContact("Mum", "+300");
        addContact("Dad", "+400");
        MainActivity main = open(MainActivity.class, new Intent());
        // Delete goes through Emergency_Adapter, which removes both the table row and the list
        // item, so no resume is needed before the rows are checked.
        choose(row(main, R.id.emergency_fragment, "Mum"), R.id.option, "Delete");
        assertNull(stored("Mum"));
        assertNotNull(stored("Dad"));
        assertNull(row(main, R.id.emergency_fragment, "Mum"));
        assertNotNull(row(main, R.id.emergency_fragment, "Dad"));
    }
}
