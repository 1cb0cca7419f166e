/*
 * Gives one shared EventBus, fetching EventBus.getDefault() on first use and caching it
 * afterwards.
 */
package com.go.flet.eventbus;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    private static EventBus sBus;
    private GlobalBus() {}

    public static EventBus getBus() {
        if (sBus == null)
            sBus = EventBus.getDefault();
        return sBus;
    }

}
