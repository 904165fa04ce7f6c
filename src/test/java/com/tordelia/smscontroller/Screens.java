/*
 * Helpers that drive screens through their views in Robolectric tests. open runs an activity
 * through its full setup, and next opens the activity a screen asked to start, using the same
 * intent. row and choose find a list row by its text and pick an item from its popup. Each lookup
 * first runs the main looper's pending work, so layouts and popups exist before they are searched.
 */
package com.tordelia.smscontroller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens as a person would: rows, buttons, the option popup. */
class Screens {
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the given activity asked to start, opened for real. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next queued start request, so each call consumes one. A missing or unexpected
        // start fails the test at once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("did not open " + type.getSimpleName() + ": " + intent);
        }
        // Opening with the captured intent carries its extras, such as a contact id or the map
        // point, to the new screen.
        return open(type, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list whose first text view reads the given text. */
    static View row(Activity activity, int listFragmentId, String text) {
        // The fragment's id finds a RecyclerView because each list fragment returns that view as
        // its own.
        RecyclerView list = activity.findViewById(listFragmentId);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Only rows already laid out are searched, and each row's first child must be a
            // TextView; otherwise the cast throws.
            if (((TextView) row.getChildAt(0)).getText().toString().equals(text)) return row;
        }
        return null;
    }

    /** Opens the row's option popup and clicks its item with the given title. */
    static void choose(View row, int optionId, String title) {
        row.findViewById(optionId).performClick();
        idle();
        // The latest popup window on the application is taken to be the one just opened by the
        // click above.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                // Clicks by position with a null item view, then idles so the work the click
                // triggers runs before the caller checks.
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
