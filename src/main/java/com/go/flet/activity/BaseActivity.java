package com.go.flet.activity;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.go.flet.eventbus.GlobalBus;

import org.greenrobot.eventbus.EventBusException;

/**
 * Base activity: action bar title with the Up arrow, Up goes back, and the activity is registered
 * on the bus only between onStart and onStop.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void setupActionBar(@StringRes int title) {
        setupActionBar(getString(title));
    }

    public void setupActionBar(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Shows the Up arrow without touching the title that is already set.
     */
    public void enableBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up behaves exactly like the back button, so a subclass overriding onBackPressed changes
        // both.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Swallowed as in BaseFragment: no @Subscribe methods, or already registered.
        try {
            GlobalBus.getBus().register(this);
        } catch (EventBusException ignored) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Pairs with the register in onStart, so bus events stop arriving while the activity
            // is not visible.
            GlobalBus.getBus().unregister(this);
        } catch (EventBusException ignored) {

        }
    }
}
