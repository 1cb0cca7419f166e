// Stand-in for the Places Place model (built with Place.builder()).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private String name, address;
    private LatLng latLng;
    private AddressComponents addressComponents;

    public enum Field { ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, NAME }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public static class Builder {
        private final Place place = new Place();

        public Builder setName(String name) {
            place.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            place.address = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            place.latLng = latLng;
            return this;
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            place.addressComponents = addressComponents;
            return this;
        }

        /**
         * Hands back the builder's own Place, so later setter calls still change it, whereas the
         * Places SDK builds a new immutable Place each time.
         */
        public Place build() {
            return place;
        }
    }
}
