// Stand-in for the Places PlaceLikelihood model.
package com.google.android.libraries.places.api.model;

public class PlaceLikelihood {
    private final Place place;

    private PlaceLikelihood(Place place) {
        this.place = place;
    }

    /**
     * The likelihood is dropped here.
     */
    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        return new PlaceLikelihood(place);
    }

    public Place getPlace() {
        return place;
    }
}
