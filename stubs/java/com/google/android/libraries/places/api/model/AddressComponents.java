// Stand-in for the Places AddressComponents model.
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> list;

    private AddressComponents(List<AddressComponent> list) {
        this.list = list;
    }

    public static AddressComponents newInstance(List<AddressComponent> list) {
        return new AddressComponents(list);
    }

    public List<AddressComponent> asList() {
        return list;
    }
}
