/*
 * Robolectric tests of the customer's moves screens: the in-progress and history tabs, the pending
 * list, the expired list with its reschedule, paging of the pending list, and rows that leave it.
 * Each test first edits rows through the backend object from ListsBase, then opens a screen with
 * open, because the lists read the backend when they are shown. Rows are reached with list and
 * row, and asynchronous loads are waited on with await. The helpers firstId, nudge and
 * copiesOfRequest11 are shared by several tests; nudge lays the list out itself so that scrolling
 * has a real viewport to move in.
 */
package com.go.flet.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.SelectDateTimeActivity;
import com.go.flet.databinding.ListItemTripsBinding;
import com.go.flet.eventbus.EventRequestSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.fragments.MovesFragment1;
import com.go.flet.models.Request;
import com.go.flet.utils.FleteGlobals;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** J13: in-progress and history tabs, pending requests, expired trips and their reschedule. */
@RunWith(RobolectricTestRunner.class)
public class MyMovesTest extends ListsBase {

    /**
     * Reads the order id text of the row at position 0, so the list must hold at least one item
     * when this is called.
     */
    private static String firstId(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tvOrderId)).getText().toString();
    }

    /** Scrolls the list, laid out 400 high, a little down, or back up where it is at its end. */
    private static void nudge(RecyclerView list) {
        // Measuring and laying out on every call gives the list a fixed 480 by 400 viewport;
        // without a layout, canScrollVertically and scrollBy have nothing to act on.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        // At the bottom it jumps back up 400, a whole viewport, so that repeated calls keep moving
        // the list instead of sitting still at its end.
        list.scrollBy(0, list.canScrollVertically(1) ? 20 : -400);
    }

    /** Adds copies of request 11 (status "0", its time past) with ids from 100. */
    private void copiesOfRequest11(int count) {
        // deepCopy keeps the id change off request 11's own stored object; ids run from 100 to 100
        // + count - 1, so a count of 19 gives 100 to 118.
        for (int i = 0; i < count; i++) {
            JsonObject copy = backend.find("requests", "id", "11").deepCopy();
            copy.addProperty("id", String.valueOf(100 + i));
            backend.insert("requests", copy);
        }
    }

    @Test
    public void progressAndHistoryTabsSplitTheAcceptedRequests() {
        Fragment moves = open(R.id.nav_trips);
        RecyclerView progress = null, history = null;
        // Tabs are told apart by the PREVIOUS argument flag, not by their order in the fragment
        // manager: the flagged tab is history and the other is in progress.
        for (Fragment tab : moves.getChildFragmentManager().getFragments()) {
            RecyclerView list = list(tab.requireView(), R.id.rv_main, R.id.txt_no_moves);
            if (tab.requireArguments().getBoolean(MovesFragment1.Companion.getPREVIOUS())) history = list;
            else progress = list;
        }
        assertEquals(1, progress.getAdapter().getItemCount());
        assertEquals("12", firstId(progress));
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("13", firstId(history));
    }

    @Test
    public void aTripAtItsOriginHubShowsTheOriginHubIcon() {
        // The status is changed before open because the list only reads the backend when the
        // screen opens.
        backend.find("requests", "id", "12").addProperty("status", FleteGlobals.HUB_ORIGIN);
        Fragment moves = open(R.id.nav_trips);
        for (Fragment tab : moves.getChildFragmentManager().getFragments()) {
            // Only the in-progress tab is checked; the history tab is skipped.
            if (tab.requireArguments().getBoolean(MovesFragment1.Companion.getPREVIOUS())) continue;
            View row = row(list(tab.requireView(), R.id.rv_main, R.id.txt_no_moves), 0);
            // The status view is reached through the row's data binding, so the check sees the
            // exact view that the adapter bound.
            TextView status = DataBindingUtil.<ListItemTripsBinding>getBinding(row).tvStatus;
            assertEquals(home.getString(R.string.trip_status_hub_origin), status.getText().toString());
            // ic_circle_status_hub_origin's colour.
            assertEquals(Color.parseColor("#5E35B1"), ((GradientDrawable) status.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void pendingRequestsOpenTheirDetails() {
        RecyclerView list = list(open(R.id.nav_track_location).requireView(), R.id.rv_main, R.id.txt_no_moves);
        // Status "0" requests whose time has come: request 11.
        assertEquals(1, list.getAdapter().getItemCount());
        // A tap on a pending row must start the detail screen in view mode, which the VIEW_REQUEST
        // extra marks.
        row(list, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OpportunityDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("VIEW_REQUEST", false));
    }

    @Test
    public void anExpiredTripIsRescheduled() {
        RecyclerView list = list(open(R.id.nav_expired_trips).requireView(), R.id.rvExpiredTrips, R.id.tvNoData);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("11", firstId(list));
        row(list, 0).findViewById(R.id.btn_reschedule).performClick();
        SelectDateTimeActivity screen = next(home, SelectDateTimeActivity.class);
        // Month 0 gives January in the stored "2099-01-03", so pickAndContinue takes a zero-based
        // month.
        pickAndContinue(screen, 2099, 0, 3, 9, 15);
        await(screen::isFinishing);
        assertEquals("2099-01-03 09:15:00", field("requests", "11", "date_time"));
        // Rescheduling only moves date_time; the status stays "0", so the request waits again.
        assertEquals("0", field("requests", "11", "status"));
    }

    @Test
    public void pendingRequestsComeInPagesOfTenAndAFailedPageIsAskedAgain() throws Exception {
        // 21 requests wait for a driver: 10 (not due yet), 11 and 19 copies of 11, of which 112
        // (on the second page) is not due yet either.
        copiesOfRequest11(19);
        // Moving 112 into the future drops it. The first page of ten (10, 11, 100 to 107) loses 10
        // and yields 9 rows, and 19 of the 21 are due in all.
        backend.find("requests", "id", "112").addProperty("date_time", "2099-05-20 09:30:00");
        Fragment pending = open(R.id.nav_track_location);
        RecyclerView list = pending.requireView().findViewById(R.id.rv_main);
        await(() -> list.getAdapter() != null);
        assertEquals(9, list.getAdapter().getItemCount());

        // The second page fails (the session has run out) and is asked again on a later scroll.
        backend.find("users", "id", "1").addProperty("token", "expired");
        // Each await round nudges the list again, so scrolling goes on until the failing page's
        // toast shows up.
        await(() -> {
            nudge(list);
            return "Something went wrong".equals(ShadowToast.getTextOfLatestToast());
        });
        backend.find("users", "id", "1").addProperty("token", "tok-ana");
        await(() -> {
            nudge(list);
            // 19 is every due request, 21 minus 10 and 112; once the list can no longer scroll
            // down, every page has been loaded.
            return list.getAdapter().getItemCount() >= 19 && !list.canScrollVertically(1);
        });
        // Past the third page, a partial one, nothing more comes.
        for (int i = 0; i < 50; i++) {
            nudge(list);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list(pending.requireView(), R.id.rv_main, R.id.txt_no_moves);
        assertEquals(19, list.getAdapter().getItemCount());
        // Collecting the ids in a set catches duplicates: 19 rows with 19 distinct ids show that
        // the retried page was not appended twice.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 19; i++) ids.add(((TextView) row(list, i).findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals(19, ids.size());
    }

    @Test
    public void aRequestThatLeavesThePendingListTakesItsOwnRow() {
        // One copy, id 100, so two rows are due: 11 and 100.
        copiesOfRequest11(1);
        Fragment pending = open(R.id.nav_track_location);
        RecyclerView list = list(pending.requireView(), R.id.rv_main, R.id.txt_no_moves);
        // 11 and 100; 10, listed before them, is not due yet.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("11", firstId(list));

        // 11 is deleted from its details.
        row(list, 0).performClick();
        OpportunityDetailActivity detail = next(home, OpportunityDetailActivity.class);
        // Deleting goes through the menu and then the positive button of the confirmation dialog.
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(detail::isFinishing);
        list(pending.requireView(), R.id.rv_main, R.id.txt_no_moves);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("100", firstId(list));

        // 100's trip is completed, as its trip screen tells the others.
        Request completed = Request.fromJson(backend.find("requests", "id", "100").toString());
        completed.setStatus(FleteGlobals.STATUS_COMPLETED);
        // A sticky event is also delivered to subscribers that register later; here the list is
        // expected to drop 100 once it sees the completed status.
        GlobalBus.getBus().postSticky(new EventRequestSelected(completed));
        // Idling the main looper delivers the posted event before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
