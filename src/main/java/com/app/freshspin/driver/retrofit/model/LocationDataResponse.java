/*
 * Holds a single favourite location on top of the base model; the getter and setter read and
 * replace that one field directly.
 */
package com.app.freshspin.driver.retrofit.model;

public class LocationDataResponse extends BaseModel {
    private LocationData favourite_location;

    public LocationData getFavourite_location() {
        return favourite_location;
    }

    public void setFavourite_location(LocationData favourite_location) {
        this.favourite_location = favourite_location;
    }
}
