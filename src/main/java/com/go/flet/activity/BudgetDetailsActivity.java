/*
 * Shows one budget and sends the user's answer to it. onCreate copies the shared selected budget
 * into a field, binds it and lists its request's locations; both chat buttons open the chat for
 * that budget's user and request. Accept and reject go through the network helper with a listener
 * built by answered. When the server reports success, that listener posts sticky bus events so
 * other screens can update, then swaps the details for the matching result panel.
 */
package com.go.flet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.go.flet.AppController;
import com.go.flet.R;
import com.go.flet.adapters.LocationAdapter;
import com.go.flet.databinding.ActivityBudgetDetailsBinding;
import com.go.flet.eventbus.EventBudgetRemove;
import com.go.flet.eventbus.EventRequestChange;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Budget;
import com.go.flet.models.SuccessResponse;
import com.go.flet.web.FleteNetworkHelper;

/**
 * Shows the budget picked in the list (AppController.selectedBudget, set from the sticky
 * EventBudgetSelected) and lets the user accept or reject it.
 */
public class BudgetDetailsActivity extends BaseActivity {

    private ActivityBudgetDetailsBinding binding;
    private Budget selectedBudget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBudgetDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.menu_budget_details);
        // Read once here, so a later change to AppController.selectedBudget does not reach this
        // screen; every handler below uses this copy.
        selectedBudget = AppController.selectedBudget;
        binding.setBudget(selectedBudget);
        binding.rvLocations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLocations.setAdapter(new LocationAdapter(selectedBudget.getRequest().getRequestLocation(), this, null));
        // Both result panels start hidden; only answered reveals one, and only after a successful
        // status.
        binding.rlBudgetSuccess.setVisibility(View.GONE);
        binding.rlBudgetReject.setVisibility(View.GONE);

        binding.btnChat.setOnClickListener(v -> openChat());
        binding.btnChatNow.setOnClickListener(v -> openChat());
        binding.btnFinish.setOnClickListener(v -> finish());
        binding.btnAccept2.setOnClickListener(v -> finish());
        binding.btnAccept.setOnClickListener(v -> acceptBudget());
        binding.btnReject.setOnClickListener(v -> rejectBudget());
    }

    private void openChat() {
        // The chat screen receives the budget's user as its toString text, plus the id of the
        // budget's request.
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("user", selectedBudget.getFleteUser().toString())
                .putExtra("request_id", selectedBudget.getRequest().getId()));
    }

    private void acceptBudget() {
        // Accept and reject differ only in the endpoint, the panel shown and the flag; the flag
        // decides whether a request change is posted as well.
        FleteNetworkHelper.getInstance(this).acceptBudget(answered(binding.rlBudgetSuccess, true));
    }

    private void rejectBudget() {
        FleteNetworkHelper.getInstance(this).rejectBudget(answered(binding.rlBudgetReject, false));
    }

    /**
     * On success the budget leaves the list, an accepted one reloads the request lists, and the
     * given panel replaces the details.
     */
    private ParsedRequestListener<SuccessResponse> answered(View panel, boolean accepted) {
        return new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onError(ANError error) {
                Toast.makeText(BudgetDetailsActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(SuccessResponse response) {
                // A reply with a false status only shows the server's message; the details stay on
                // screen and nothing is posted.
                if (!response.isStatus()) {
                    Toast.makeText(BudgetDetailsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sticky posts stay on the bus after delivery, so a subscriber that registers
                // later, for example in its onStart through BaseActivity, still receives them.
                GlobalBus.getBus().postSticky(new EventBudgetRemove(selectedBudget));
                if (accepted) GlobalBus.getBus().postSticky(new EventRequestChange(selectedBudget.getRequest()));
                binding.rlBudgetDetails.setVisibility(View.GONE);
                panel.setVisibility(View.VISIBLE);
            }
        };
    }
}
