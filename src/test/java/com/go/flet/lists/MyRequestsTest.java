/*
 * Robolectric tests of the customer's own requests list and what can be done from it:
 * rescheduling, viewing and deleting, editing the route, contact and packages through the map and
 * package screens, the empty state, and paging. Each test opens the list with requests, taps a row
 * or one of its buttons, drives the next screen obtained through next, waits for that screen to
 * finish, and then reads the stored request back from the backend. The edit test keeps the detail
 * activity in a controller so it can be paused while the map and package screens run, and resumed
 * afterwards to show the edited request.
 */
package com.go.flet.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.activity.MapActivity;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.PackageSelectionActivity;
import com.go.flet.activity.SelectDateTimeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** J12: my requests, their details, schedule, edit and deletion. */
@RunWith(RobolectricTestRunner.class)
public class MyRequestsTest extends ListsBase {

    /**
     * Opens the requests page through the nav menu each time it is called, so the list is built
     * again from the current backend rows.
     */
    private RecyclerView requests() {
        return list(open(R.id.nav_packages).requireView(), R.id.rv_main, R.id.txt_no_moves);
    }

    @Test
    public void editingTheScheduleOfARequestSavesIt() {
        RecyclerView list = requests();
        // Only request 10: 11 is past, 12 and 13 are accepted, 14 is another user's.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.btn_reschedule).performClick();
        SelectDateTimeActivity screen = next(home, SelectDateTimeActivity.class);
        // The schedule screen starts from request 10's stored date, shown day first.
        assertEquals("20/05/2099", ((TextView) screen.findViewById(R.id.dateOfBirth)).getText().toString());
        // Month 8 is stored as 09, so the month argument is zero-based.
        pickAndContinue(screen, 2099, 8, 15, 14, 45);
        await(screen::isFinishing);
        assertEquals("2099-09-15 14:45:00", field("requests", "10", "date_time"));
    }

    @Test
    public void openingARequestShowsItAndDeletingRemovesIt() {
        row(requests(), 0).performClick();
        OpportunityDetailActivity detail = next(home, OpportunityDetailActivity.class);
        assertEquals("20/05/2099", ((TextView) detail.findViewById(R.id.tvDateActivityOpportunityDetail)).getText().toString());
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(detail::isFinishing);
        // Deletion removes the request and also every budget whose request_id points at it.
        assertNull(backend.find("requests", "id", "10"));
        assertTrue(backend.where("budgets", "request_id", "10").isEmpty());
    }

    @Test
    public void editingARequestChangesItsEndAndPackages() {
        row(requests(), 0).performClick();
        // The detail is built through a controller rather than next so the test can pause, stop,
        // restart and resume it around the screens it launches.
        ActivityController<OpportunityDetailActivity> opened = Robolectric.buildActivity(OpportunityDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        OpportunityDetailActivity detail = opened.get();
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // For this request the edit dialog hides the option to edit images.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_editImages).getVisibility());
        edit.findViewById(R.id.tv_editLocation).performClick();
        // Pausing and stopping the detail puts it in the background while the map screen is on
        // top.
        opened.pause().stop();

        MapActivity map = next(detail, MapActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The map screen starts from the stored destination.
        assertEquals("Toledo", ((TextView) map.findViewById(R.id.ed_destination)).getText().toString());
        pick(map, R.id.ed_destination, "Segovia", "ES", 40.95, -4.12);
        map.findViewById(R.id.btnContinue).performClick();
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        // fields and values pair by index, filling the contact dialog one field at a time.
        int[] fields = {R.id.edNameSurname, R.id.edEmail, R.id.edContact, R.id.edDestination, R.id.edPostal};
        String[] values = {"Pablo Ruiz", "pablo@example.com", "611222333", "Portal 2", "40001"};
        for (int i = 0; i < fields.length; i++) ((EditText) contact.findViewById(fields[i])).setText(values[i]);
        contact.findViewById(R.id.btnContinue).performClick();
        await(map::isFinishing);

        // The new route has dropped the packages; two small boxes are chosen.
        PackageSelectionActivity packages = next(map, PackageSelectionActivity.class);
        // The package list gets its adapter only after loading, so the test waits for it before
        // reading rows.
        await(() -> ((RecyclerView) packages.findViewById(R.id.rec_packages_customize)).getAdapter() != null);
        RecyclerView list = list(packages.findViewById(android.R.id.content), R.id.rec_packages_customize, R.id.rec_packages_customize);
        // Two taps on child 2 of row 1's quantity picker are expected to store package id 2 at
        // quantity 2, as asserted below.
        ViewGroup picker = row(list, 1).findViewById(R.id.quantityPicker);
        picker.getChildAt(2).performClick();
        picker.getChildAt(2).performClick();
        packages.findViewById(R.id.btn_continue).performClick();
        await(packages::isFinishing);

        JsonObject stored = backend.find("requests", "id", "10");
        JsonObject location = stored.getAsJsonArray("location").get(0).getAsJsonObject();
        assertEquals("Segovia", location.get("end_location").getAsString());
        assertEquals("40.95", location.get("end_latitude").getAsString());
        assertEquals("Pablo Ruiz", stored.getAsJsonObject("additional_info").get("contact_name").getAsString());
        JsonObject pack = stored.getAsJsonArray("package_details").get(0).getAsJsonObject();
        assertEquals(2, pack.get("id").getAsInt());
        assertEquals(2, pack.get("quantity").getAsInt());
        assertEquals(29.04, stored.get("total").getAsDouble(), 1e-9);
        // Back on the detail, the edited request is shown.
        opened.restart().resume();
        // The pattern accepts either a dot or a comma before 00, so the check holds under either
        // decimal separator.
        assertTrue(((TextView) detail.findViewById(R.id.tvTotalPackage)).getText().toString().matches(".*24[.,]00"));
    }

    @Test
    public void noRequestsShowTheEmptyText() {
        // Removing request 10, the only row this user has listed, leaves the list empty.
        backend.table("requests").remove(backend.find("requests", "id", "10"));
        RecyclerView list = requests();
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_no_moves).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void pagesOfTenStopAtTheLastRequest() {
        // Eleven copies of request 10, plus 10 itself, make 12 rows, more than one page of ten.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = backend.find("requests", "id", "10").deepCopy();
            copy.addProperty("id", String.valueOf(100 + i));
            backend.insert("requests", copy);
        }
        // Each scroll (and each layout) asks for ten more; past the last page nothing more comes.
        RecyclerView list = requests();
        // Three long scrolls, each followed by an idle, are enough to request pages past the
        // second one; the count staying at 12 shows that nothing more is added.
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, 20000);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(12, list.getAdapter().getItemCount());
        java.util.Set<String> ids = new java.util.HashSet<>();
        // A set of 12 distinct ids shows that no page was added twice.
        for (int i = 0; i < 12; i++) ids.add(((TextView) row(list, i).findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals(12, ids.size());
    }
}
