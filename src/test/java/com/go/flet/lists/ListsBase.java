/*
 * Shared base for list tests: it loads lists/state.json into the backend, signs user 1 in before
 * each test and offers helpers. open builds a new HomeActivity each time, keeps it in home and
 * selects a drawer destination. list waits for the server's answer and lays the RecyclerView out
 * so its rows exist, and row and next pick a row and start the activity a click asked for.
 * pickAndContinue fills the date and time dialogs, and field reads one server value.
 */
package com.go.flet.lists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.BackendTest;
import com.go.flet.R;
import com.go.flet.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signs user 1 of lists/state.json in, opens drawer destinations of HomeActivity, picks dates. */
abstract class ListsBase extends BackendTest {

    /**
     * Replaced on each call of open; next and the tests read it.
     */
    protected HomeActivity home;

    @Override
    protected String stateFile() {
        return "src/test/resources/lists/state.json";
    }

    @Before
    public void signIn() {
        // Signs user 1 of the state file in before every test.
        signIn("1");
    }

    /** Opens Home, picks a drawer entry as the user does, and gives the fragment shown. */
    protected Fragment open(int destination) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(destination, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list under root once the server's answer has arrived, laid out. */
    protected static RecyclerView list(View root, int listId, int noDataId) {
        RecyclerView list = root.findViewById(listId);
        // The wait ends on either outcome: an adapter set on the list, or the no-data view shown.
        await(() -> list.getAdapter() != null || root.findViewById(noDataId).getVisibility() == View.VISIBLE);
        // A fixed 480 by 20000 pixel layout gives the list room to bind its rows; without a layout
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        // Works only for positions laid out by list, otherwise the holder lookup returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the last click asked for, started. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the last started activity is not of the expected type, then builds
        // that activity from the same intent.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a date and a time in SelectDateTimeActivity and presses Continue. */
    protected static void pickAndContinue(Activity screen, int year, int month, int day, int hour, int minute) {
        screen.findViewById(R.id.dateOfBirth).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so callers pass 0 for January.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after each dialog so its listener has run before the next field is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.timeOfBirth).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_continue).performClick();
    }

    protected String field(String table, String id, String field) {
        JsonObject row = backend.find(table, "id", id);
        // Returns null when the backend has no row with that id.
        return row == null ? null : row.get(field).getAsString();
    }
}
