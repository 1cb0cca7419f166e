/*
 * Base for fragments that logs each creation to Crashlytics and keeps the fragment registered on
 * the shared bus only between onStart and onStop.
 */
package com.go.flet.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.go.flet.eventbus.GlobalBus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBusException;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String log = "onCreate :"+this.getClass().getName();
        FirebaseCrashlytics.getInstance().log(log);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws EventBusException, for example when a subclass has no @Subscribe
        // methods; it is ignored here so such fragments still start.
        try {
            GlobalBus.getBus().register(this);
        } catch (EventBusException ignored){

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            GlobalBus.getBus().unregister(this);
        } catch (EventBusException ignored){

        }
    }
}
