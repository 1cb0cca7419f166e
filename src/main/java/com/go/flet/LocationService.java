package com.go.flet;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Location service that HomeActivity keeps a reference to; it offers no binding.
 */
public class LocationService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means bindService callers never get an interface to this service.
        return null;
    }
}
