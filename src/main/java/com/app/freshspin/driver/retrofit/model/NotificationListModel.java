/*
 * Starts the notification list empty, so a reply without a notification key gives an empty list
 * rather than null.
 */
package com.app.freshspin.driver.retrofit.model;

import java.util.ArrayList;

/**
 * The driver's notifications, newest first.
 */
public class NotificationListModel extends BaseModel {

    private ArrayList<NotificationModel> notification = new ArrayList<>();

    public ArrayList<NotificationModel> getNotification() {
        return notification;
    }
}
