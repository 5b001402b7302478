package com.app.freshspin.driver.retrofit.model;

/**
 * An order's place on the map: the address the driver heads to and its coordinates.
 */
public class OrderPointerModel {

    private String order_id;
    private String address;
    private String latitude;
    private String longitude;

    public String getOrder_id() {
        return order_id;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
