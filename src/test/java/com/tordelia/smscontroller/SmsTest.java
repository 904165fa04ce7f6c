/*
 * Checks the SMS side of the app: the command buttons' outgoing texts, the handling of incoming
 * texts, and the map opened from the stored point. Outgoing texts are read from Robolectric's
 * shadow of the default SmsManager. Incoming ones are built as GSM deliver PDUs and broadcast as a
 * received-SMS intent for the app's receiver. The session is opened on the application, so the
 * test reads the values the screens and the receiver store.
 */
package com.tordelia.smscontroller;

import static com.tordelia.smscontroller.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.tordelia.smscontroller.activity.MainActivity;
import com.tordelia.smscontroller.activity.MapPoint_Activity;
import com.tordelia.smscontroller.extra.DatabaseHelper;
import com.tordelia.smscontroller.extra.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(app);
    /**
     * Shadows the default SmsManager that MainActivity sends through, so each of its sends is
     * recorded here.
     */
    private final ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

    private String sentTo(MainActivity main, int button) {
        main.findViewById(button).performClick();
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        // Returns the last text sent in this test as address and body joined by a space, for
        // example "+100 stop Rover", or null when nothing has been sent yet.
        return sent == null ? null : sent.getDestinationAddress() + " " + sent.getText();
    }

    @Test
    public void commandButtonsSendTheDefaultCarsCommands() {
        new DatabaseHelper(app).AddCars(CarsTest.car("Rover", "+100"));
        MainActivity main = open(MainActivity.class, new Intent());
        // With no default SIM stored, the click must send nothing and show the toast instead.
        assertNull(sentTo(main, R.id.stop_button));
        assertEquals("Choose a default car first", ShadowToast.getTextOfLatestToast());

        row(main, R.id.cars_fragment, "Rover").findViewById(R.id.cars_default).performClick();
        assertEquals("+100 stop Rover", sentTo(main, R.id.stop_button));
        assertEquals("+100 resume Rover", sentTo(main, R.id.resume_button));
        assertEquals("+100 arm Rover", sentTo(main, R.id.arm_button));
        assertEquals("+100 disarm Rover", sentTo(main, R.id.disarm_button));
    }

    private void deliver(String sender, String... parts) {
        Object[] pdus = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part is encoded as its own deliver PDU from the sender, and all parts go out
            // together in one broadcast.
            byte[] tpdu = com.android.internal.telephony.gsm.SmsMessage.getDeliverPdu(
                    null, sender, parts[i], System.currentTimeMillis()).encodedMessage;
            // The new array's leading zero byte marks the PDU as carrying no service-centre
            // address, the first field the 3GPP format expects before the deliver part.
            pdus[i] = new byte[tpdu.length + 1];
            System.arraycopy(tpdu, 0, pdus[i], 1, tpdu.length);
        }
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", pdus);
        intent.putExtra("format", "3gpp");
        // The broadcast is only queued, so idling the main looper lets the receiver run before the
        // assertions.
        app.sendBroadcast(intent);
        idle();
    }

    @Test
    public void smsFromTheDefaultCarIsStoredAndShown() {
        session.setDefualtSim("+100");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A text from any number other than the default SIM must leave nothing stored.
        deliver("+200", "not the car");
        assertNull(session.getAddress());

        deliver("+100", "Lat 12.5 Lon 77.25 Main Road");
        assertEquals("Lat 12.5 Lon 77.25 Main Road", session.getMapPoint());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // The single-top flag means the open screen is reused. newIntent followed by resume
        // replays that path, and onResume fills in the address.
        controller.pause().newIntent(started).resume();
        TextView address = controller.get().findViewById(R.id.address_text_view);
        assertEquals("Lat 12.5 Lon 77.25 Main Road", address.getText().toString());

        // Two parts from the car must be joined in order before they are stored: "Lat 12.5 Lon
        // 77.25 " plus "Main Road 2".
        deliver("+100", "Lat 12.5 Lon 77.25 ", "Main Road 2");
        assertEquals("Lat 12.5 Lon 77.25 Main Road 2", session.getAddress());
    }

    @Test
    public void locationOpensTheMapAtTheStoredPoint() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installs a package under the store's name; the closing comment and dialog assertion
        // depend on it.
        shadowOf(app.getPackageManager()).installPackage(store);
        MainActivity main = open(MainActivity.class, new Intent());
        // Drops start requests queued during setup, so the null check below sees only the location
        // clicks.
        shadowOf(main).clearNextStartedActivities();
        // The first click runs with no map point stored and the second with only one decimal
        // number; neither may start the map.
        main.findViewById(R.id.location_button).performClick();
        session.setMapPoint("Lat 12.5 only");
        main.findViewById(R.id.location_button).performClick();
        assertEquals("No location from the car yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        session.setMapPoint("Lat -12.5, Lon 77.25 Main Road 4");
        main.findViewById(R.id.location_button).performClick();
        MapPoint_Activity map = next(main, MapPoint_Activity.class);
        LatLng at = map.getIntent().getParcelableExtra("latlng");
        assertEquals(-12.5, at.latitude, 0);
        assertEquals(77.25, at.longitude, 0);
        // The map screen's google_map view is read as text naming the marker and camera it was
        // given, so the point's numbers can be checked.
        String shown = ((TextView) map.findViewById(R.id.google_map)).getText().toString();
        assertTrue(shown, shown.contains("Marker Your Car is here at (-12.5,77.25)"));
        assertTrue(shown, shown.contains("Camera at (-12.5,77.25) zoom 10.0"));
        // The store is here but Play services is not, so the user is asked to install it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
