package com.app.freshspin.driver.retrofit.model;

/**
 * Type of VehicleDetail's list; the app reads none of its members.
 */
public class VehicleType {
}
