/*
 * Robolectric tests for the quotes list and the quote details screen, using the data of
 * lists/state.json loaded through ListsBase. openBudget shows the two quotes of request 10, clicks
 * one and starts BudgetDetailsActivity from the intent. The tests check the statuses on the server
 * after accepting or rejecting, that answered quotes leave the list, the avatar fallback, and that
 * the list comes back when the fragment's view is rebuilt.
 */
package com.go.flet.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.go.flet.R;
import com.go.flet.activity.BudgetDetailsActivity;
import com.go.flet.models.Budget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: the quotes drivers sent, accepted or rejected from BudgetDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class BudgetsTest extends ListsBase {

    /**
     * Expects exactly two quotes in the list before clicking the row at position.
     */
    private BudgetDetailsActivity openBudget(int position) {
        RecyclerView list = list(open(R.id.nav_quotes).requireView(), R.id.rvBudgets, R.id.tvNoData);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, position).performClick();
        return next(home, BudgetDetailsActivity.class);
    }

    @Test
    public void acceptingAQuoteGivesTheRequestToItsDriver() {
        BudgetDetailsActivity details = openBudget(0);
        details.findViewById(R.id.btn_accept).performClick();
        await(() -> details.findViewById(R.id.rl_budget_success).getVisibility() == View.VISIBLE);
        // Accepting quote 20 sets it to status 1, sets the other quote 21 to 2, marks request 10
        // accepted and records driver 2 on it.
        assertEquals("1", field("budgets", "20", "status"));
        assertEquals("2", field("budgets", "21", "status"));
        assertEquals("1", field("requests", "10", "is_accepted"));
        assertEquals("2", backend.find("requests", "id", "10").getAsJsonObject("request_fleters")
                .getAsJsonObject("user").get("id").getAsString());
    }

    @Test
    public void rejectingAQuoteLeavesTheRequestOpen() {
        BudgetDetailsActivity details = openBudget(1);
        details.findViewById(R.id.btn_reject).performClick();
        await(() -> details.findViewById(R.id.rl_budget_reject).getVisibility() == View.VISIBLE);
        assertEquals("2", field("budgets", "21", "status"));
        // Rejecting quote 21 leaves quote 20 at 0 and the request unaccepted.
        assertEquals("0", field("budgets", "20", "status"));
        assertEquals("0", field("requests", "10", "is_accepted"));
    }

    @Test
    public void answeredQuotesLeaveTheList() {
        // Quotes with status 1 or 2 are not listed, so with both answered the no-data view shows
        // instead of the list.
        backend.find("budgets", "id", "20").addProperty("status", "1");
        backend.find("budgets", "id", "21").addProperty("status", "2");
        RecyclerView list = list(open(R.id.nav_quotes).requireView(), R.id.rvBudgets, R.id.tvNoData);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aDriverWithoutAPictureShowsHisInitial() {
        RecyclerView list = list(open(R.id.nav_quotes).requireView(), R.id.rvBudgets, R.id.tvNoData);
        ImageView avatar = row(list, 0).findViewById(R.id.circleImageView2);
        assertTrue(avatar.getDrawable() instanceof TextDrawable);
        // Clearing the drawable first shows that loadImage with a null URL itself sets the initial
        // for "Dario Chofer".
        avatar.setImageDrawable(null);
        Budget.loadImage(avatar, null, "Dario Chofer");
        assertTrue(avatar.getDrawable() instanceof TextDrawable);
    }

    @Test
    public void theQuotesComeBackWithANewView() {
        Fragment quotes = open(R.id.nav_quotes);
        list(quotes.requireView(), R.id.rvBudgets, R.id.tvNoData);
        // The view goes and comes back, as behind another screen of a back stack; the fragment stays.
        FragmentManager manager = quotes.getParentFragmentManager();
        // Detaching destroys the fragment's view and attaching creates a new one; the list must be
        // filled again on the new view.
        manager.beginTransaction().detach(quotes).commitNow();
        manager.beginTransaction().attach(quotes).commitNow();
        RecyclerView list = list(quotes.requireView(), R.id.rvBudgets, R.id.tvNoData);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
