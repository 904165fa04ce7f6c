/*
 * Checks the car list end to end under Robolectric: adding, editing, deleting and choosing a
 * default car through the real screens, then reading back both the table and the rows shown. Rows
 * are seeded straight into DatabaseHelper, and the screens are driven through the Screens helpers.
 * A controller pause and resume makes the car fragment reload after a form closes. Each test
 * assumes the car table starts empty.
 */
package com.tordelia.smscontroller;

import static com.tordelia.smscontroller.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.tordelia.smscontroller.activity.Add_Cars_Activity;
import com.tordelia.smscontroller.activity.Edit_Cars;
import com.tordelia.smscontroller.activity.MainActivity;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;
import com.tordelia.smscontroller.extra.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    /**
     * Opened on the test application; the tests read the screens' writes back through this helper.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Builds a car whose four commands are its name with a verb in front: car("Rover", "+100")
     * gets the stop command "stop Rover". SmsTest reuses this, and its assertions depend on the
     * same texts.
     */
    static Cars car(String name, String sim) {
        Cars cars = new Cars();
        cars.setCars_name(name);
        cars.setPhone_number(sim);
        cars.setStop_command("stop " + name);
        cars.setResume_command("resume " + name);
        cars.setArm("arm " + name);
        cars.setDisarm("disarm " + name);
        return cars;
    }

    /**
     * Returns the first stored car with that name, or null when none has it. Later assertions use
     * null to prove a rename or a delete.
     */
    private Cars stored(String name) {
        for (Cars cars : db.getAllCars()) if (cars.getCars_name().equals(name)) return cars;
        return null;
    }

    /**
     * Values go in field order: name, SIM, stop, resume, arm, disarm. Passing fewer than six
     * throws ArrayIndexOutOfBoundsException.
     */
    private static void fill(Add_Cars_Activity form, String... values) {
        int[] ids = {R.id.cars_name, R.id.add_cars_sim_number, R.id.cars_stop_command,
                R.id.cars_resume_command, R.id.cars_arm, R.id.cars_disarm};
        for (int i = 0; i < ids.length; i++) type(form, ids[i], values[i]);
    }

    @Test
    public void startShowsTheStoredCars() {
        db.AddCars(car("Rover", "+100"));
        MainActivity main = open(MainActivity.class, new Intent());
        assertNotNull(row(main, R.id.cars_fragment, "Rover"));
        // The permissions must be asked for in one request, send before receive.
        assertArrayEquals(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void addCarSavesOnlyAFullForm() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.add_cars_button).performClick();
        Add_Cars_Activity form = next(main, Add_Cars_Activity.class);

        // Disarm is left blank, so the save must be refused: a toast, no row, and the form still
        // open.
        fill(form, "Rover", "+100", "s", "r", "a", "");
        form.findViewById(R.id.submit_cars_command).performClick();
        assertEquals("Enter All Details", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAllCars().isEmpty());
        assertFalse(form.isFinishing());

        type(form, R.id.cars_disarm, "d");
        form.findViewById(R.id.submit_cars_command).performClick();
        assertTrue(form.isFinishing());
        Cars saved = stored("Rover");
        assertEquals("+100", saved.getPhone_number());
        assertEquals("d", saved.getDisarm());

        // Pausing and resuming the main screen runs the car fragment's onResume, which builds a
        // new adapter from the table so the saved row appears.
        controller.pause().resume();
        assertNotNull(row(main, R.id.cars_fragment, "Rover"));
    }

    @Test
    public void editCarThroughThePopup() {
        db.AddCars(car("Rover", "+100"));
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        choose(row(main, R.id.cars_fragment, "Rover"), R.id.option, "Edit");
        Edit_Cars form = next(main, Edit_Cars.class);
        assertEquals("+100", ((TextView) form.findViewById(R.id.add_cars_sim_number)).getText().toString());

        // A blank name must be refused with the edit form's toast text, which differs from the add
        // form's "Enter All Details".
        type(form, R.id.cars_name, "");
        form.findViewById(R.id.submit_cars_command).performClick();
        assertEquals("Please Enter All Fields", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored("Rover"));

        type(form, R.id.cars_name, "Jeep");
        form.findViewById(R.id.submit_cars_command).performClick();
        assertTrue(form.isFinishing());
        // The edit changes the existing row rather than adding one: the old name is gone, and the
        // SIM +100 carries over to the new name.
        assertNull(stored("Rover"));
        assertEquals("+100", stored("Jeep").getPhone_number());

        controller.pause().resume();
        assertNotNull(row(main, R.id.cars_fragment, "Jeep"));
    }

    @Test
    public void deleteCarThroughThePopup() {
        db.AddCars(car("Rover", "+100"));
        db.AddCars(car("Jeep", "+200"));
        MainActivity main = open(MainActivity.class, new Intent());
        choose(row(main, R.id.cars_fragment, "Rover"), R.id.option, "Delete");
        assertNull(stored("Rover"));
        assertNotNull(stored("Jeep"));
        // The deleted row also leaves the list on screen without any reload.
        assertNull(row(main, R.id.cars_fragment, "Rover"));
        assertNotNull(row(main, R.id.cars_fragment, "Jeep"));

        // the rows below the deleted one keep their old bound position
        row(main, R.id.cars_fragment, "Jeep").findViewById(R.id.cars_default).performClick();
        assertEquals(1, stored("Jeep").getDefault_cars());
    }

    @Test
    public void choosingADefaultCarFlagsOnlyThatCar() {
        db.AddCars(car("Rover", "+100"));
        db.AddCars(car("Jeep", "+200"));
        MainActivity main = open(MainActivity.class, new Intent());
        SessionManager session = new SessionManager(main);

        // Rover is chosen first and then Jeep, to show that the second choice clears Rover's flag
        // and replaces every session value.
        row(main, R.id.cars_fragment, "Rover").findViewById(R.id.cars_default).performClick();
        assertEquals("+100", session.getDefualtSim());
        assertEquals(1, stored("Rover").getDefault_cars());

        row(main, R.id.cars_fragment, "Jeep").findViewById(R.id.cars_default).performClick();
        assertEquals("+200", session.getDefualtSim());
        assertEquals("stop Jeep", session.getStopCommand());
        assertEquals("resume Jeep", session.getResumeCommand());
        assertEquals("arm Jeep", session.getARMCommand());
        assertEquals("disarm Jeep", session.getDisArmCommand());
        assertEquals(0, stored("Rover").getDefault_cars());
        assertEquals(1, stored("Jeep").getDefault_cars());
        // The rows are looked up again after the clicks, so the colours reflect the redrawn list:
        // red for the plain car, green for the default.
        assertEquals(main.getColor(R.color.red), colour(row(main, R.id.cars_fragment, "Rover")));
        assertEquals(main.getColor(R.color.green), colour(row(main, R.id.cars_fragment, "Jeep")));
    }

    private static int colour(View row) {
        // Assumes the flag view's background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) row.findViewById(R.id.cars_default).getBackground()).getColor();
    }
}
