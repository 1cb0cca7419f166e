// Stand-in for the play-services LocationRequest.
package com.google.android.gms.location;

/**
 * Priority is stored but never read.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    int priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
