package com.app.freshspin.driver.retrofit.model;

/**
 * One notification; date is a UTC "yyyy-MM-dd HH:mm:ss" string.
 */
public class NotificationModel {

    private String message;
    private String date;

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
