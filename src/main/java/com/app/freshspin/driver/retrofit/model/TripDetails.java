/*
 * Holds a list of rides typed only as Object, so callers must cast each element themselves.
 */
package com.app.freshspin.driver.retrofit.model;

import java.util.List;

public class TripDetails extends BaseModel {
    private List<Object> rides;

    public List<Object> getRides() {
        return rides;
    }

    public void setRides(List<Object> rides) {
        this.rides = rides;
    }
}
