package com.app.freshspin.driver.retrofit.model;

/**
 * Kept for MyPref's stored data; the app reads none of its members.
 */
public class LocationData {
}
