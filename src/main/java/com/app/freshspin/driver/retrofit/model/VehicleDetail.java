/*
 * Holds a list of vehicle types that starts empty, so getTypes returns a non-null list unless
 * setTypes is given null.
 */
package com.app.freshspin.driver.retrofit.model;

import java.util.ArrayList;

public class VehicleDetail extends BaseModel {
    private ArrayList<VehicleType> types = new ArrayList<>();

    public ArrayList<VehicleType> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<VehicleType> types) {
        this.types = types;
    }
}
