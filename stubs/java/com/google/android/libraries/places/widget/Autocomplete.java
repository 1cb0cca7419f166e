// Stand-in for Places Autocomplete: the intent opens the local AutocompleteActivity, whose typed fields become the Place.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.google.android.libraries.places.widget.AutocompleteActivity.*;

public final class Autocomplete {
    public static Place getPlaceFromIntent(Intent intent) {
        String address = intent.getStringExtra(EXTRA_ADDRESS);
        String postalCode = intent.getStringExtra(EXTRA_POSTAL_CODE);
        String country = intent.getStringExtra(EXTRA_COUNTRY);
        List<AddressComponent> components = new ArrayList<>();
        if (!TextUtils.isEmpty(address))
            components.add(AddressComponent.builder(address, Collections.singletonList("route")).setShortName(address).build());
        if (!TextUtils.isEmpty(postalCode))
            components.add(AddressComponent.builder(postalCode, Collections.singletonList("postal_code")).setShortName(postalCode).build());
        if (!TextUtils.isEmpty(country))
            components.add(AddressComponent.builder(country, Arrays.asList("country", "political")).setShortName(country).build());
        return Place.builder().setName(intent.getStringExtra(EXTRA_NAME)).setAddress(address)
                .setLatLng(new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0)))
                .setAddressComponents(AddressComponents.newInstance(components)).build();
    }

    /**
     * Always gives this fixed error, whatever the intent holds, whereas the Places SDK reads the
     * status the picker put into the intent.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.ERROR, "Autocomplete failed");
    }

    public static class IntentBuilder {
        private String country;

        /**
         * Mode and fields are ignored here, so only the country restriction reaches the picker.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_COUNTRY, country);
        }
    }
}
