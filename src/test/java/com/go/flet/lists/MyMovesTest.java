package com.go.flet.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.activity.OpportunityDetailActivity;
import com.go.flet.activity.SelectDateTimeActivity;
import com.go.flet.fragments.MovesFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: in-progress and history tabs, pending requests, expired trips and their reschedule. */
@RunWith(RobolectricTestRunner.class)
public class MyMovesTest extends ListsBase {

    private static String firstId(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tvOrderId)).getText().toString();
    }

    @Test
    public void progressAndHistoryTabsSplitTheAcceptedRequests() {
        Fragment moves = open(R.id.nav_trips);
        RecyclerView progress = null, history = null;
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
    public void pendingRequestsOpenTheirDetails() {
        RecyclerView list = list(open(R.id.nav_track_location).requireView(), R.id.rv_main, R.id.txt_no_moves);
        // Status "0" requests whose time has come: request 11.
        assertEquals(1, list.getAdapter().getItemCount());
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
        pickAndContinue(screen, 2099, 0, 3, 9, 15);
        await(screen::isFinishing);
        assertEquals("2099-01-03 09:15:00", field("requests", "11", "date_time"));
        assertEquals("0", field("requests", "11", "status"));
    }
}
