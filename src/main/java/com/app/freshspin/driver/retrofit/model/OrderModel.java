/*
 * Holds an order as Gson builds it from JSON, which it matches to fields by their exact names.
 * Renaming a field therefore stops that key from being read, and the getter returns null without
 * any error. Every value is a String and there are no setters, so the instance is read-only after
 * parsing. Any key missing from the reply leaves its field null.
 */
package com.app.freshspin.driver.retrofit.model;

/**
 * One order as the lists and the detail call return it. Dates are local "yyyy-MM-dd HH:mm:ss"
 * strings with utc_ copies; coordinates are strings too.
 */
public class OrderModel {

    private String order_id;
    private String profile_image;
    private String order_type;
    private String order_total;
    private String weight;
    private String wash_fold_price;
    private String status;
    private String pickup_address_line;
    private String dropoff_address_line;
    /**
     * These four fields hold the window's local times; the utc_ fields that follow hold the same
     * moments in UTC, so displaying or converting one set does not affect the other.
     */
    private String pickup_from;
    private String pickup_to;
    private String dropoff_from;
    private String dropoff_to;
    private String utc_pickup_from;
    private String utc_pickup_to;
    private String utc_dropoff_from;
    private String utc_dropoff_to;
    private String firstname;
    private String lastname;
    private String phone_code;
    private String phone;
    /**
     * Coordinates arrive as text, so a caller needing numbers has to parse them, and
     * Double.parseDouble throws on a null or non-numeric value.
     */
    private String pickup_latitude;
    private String pickup_longitude;
    private String dropoff_latitude;
    private String dropoff_longitude;

    public String getOrder_id() {
        return order_id;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_total() {
        return order_total;
    }

    public String getWeight() {
        return weight;
    }

    public String getWash_fold_price() {
        return wash_fold_price;
    }

    public String getStatus() {
        return status;
    }

    public String getPickup_address_line() {
        return pickup_address_line;
    }

    public String getDropoff_address_line() {
        return dropoff_address_line;
    }

    public String getPickup_from() {
        return pickup_from;
    }

    public String getPickup_to() {
        return pickup_to;
    }

    public String getDropoff_from() {
        return dropoff_from;
    }

    public String getDropoff_to() {
        return dropoff_to;
    }

    public String getUtc_pickup_from() {
        return utc_pickup_from;
    }

    public String getUtc_pickup_to() {
        return utc_pickup_to;
    }

    public String getUtc_dropoff_from() {
        return utc_dropoff_from;
    }

    public String getUtc_dropoff_to() {
        return utc_dropoff_to;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPickup_latitude() {
        return pickup_latitude;
    }

    public String getPickup_longitude() {
        return pickup_longitude;
    }

    public String getDropoff_latitude() {
        return dropoff_latitude;
    }

    public String getDropoff_longitude() {
        return dropoff_longitude;
    }
}
