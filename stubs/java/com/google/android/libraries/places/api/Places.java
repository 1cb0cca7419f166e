// Stand-in for Places: the current place is the device's last known location (address from Geocoder,
// else the coordinates); with no known location the task stays pending.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static boolean initialized;

    /**
     * The key is never checked here, so any call marks Places initialized.
     */
    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        // The requested fields are ignored here, so the place always carries name, address and
        // coordinates, with likelihood 1.
        return request -> {
            TaskCompletionSource<FindCurrentPlaceResponse> source = new TaskCompletionSource<>();
            Task<Location> last = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
            Location location = last.isSuccessful() ? last.getResult() : null;
            if (location == null) return source.getTask();
            String address = String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (IOException ignored) {
            }
            Place place = Place.builder().setName(address).setAddress(address)
                    .setLatLng(new LatLng(location.getLatitude(), location.getLongitude())).build();
            source.setResult(FindCurrentPlaceResponse.newInstance(
                    Collections.singletonList(PlaceLikelihood.newInstance(place, 1))));
            return source.getTask();
        };
    }
}
