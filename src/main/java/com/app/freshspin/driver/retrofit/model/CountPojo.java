package com.app.freshspin.driver.retrofit.model;

/**
 * Number of the driver's unread notifications.
 */
public class CountPojo extends BaseModel {

    private int count;

    public int getCount() {
        return count;
    }
}
