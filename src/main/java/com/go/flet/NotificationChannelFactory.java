package com.go.flet;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Builds notification channels; the caller configures and registers them.
 */
public class NotificationChannelFactory {

    /** The channel of every notification but the package-modified ones; AppController creates it. */
    public static final String DEFAULT_CHANNEL_ID = "trip_notifications";

    /**
     * NotificationChannel exists only from Android 8.0 (API 26), so callers must check the SDK
     * level before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
