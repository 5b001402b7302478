/*
 * Keeps the app's session and settings in a private SharedPreferences file named after the
 * package. Model objects are saved as Gson JSON strings and read back by the matching getter.
 * Flags and plain strings go through setData and getData, and every write commits at once. The
 * model getters return a new empty object when nothing is stored.
 */
package com.app.freshspin.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.freshspin.driver.retrofit.model.CancelReason;
import com.app.freshspin.driver.retrofit.model.LocationData;
import com.app.freshspin.driver.retrofit.model.User;
import com.app.freshspin.driver.retrofit.model.VehicleDetail;
import com.google.gson.Gson;

public class MyPref {

    private SharedPreferences preferences;
    /**
     * One editor is made in the constructor and reused by every setter; clearPrefs swaps in a
     * fresh one.
     */
    private SharedPreferences.Editor editor;

    public MyPref(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void clearPrefs() {
        editor = preferences.edit();
        // Clearing drops every key. After that, each model getter falls back to a new empty object
        // and getData returns an empty string.
        editor.clear();
        editor.commit();

    }

    public void setUserData(User userData) {
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.putString(Keys.UserData.name(), new Gson().toJson(userData)).commit();
    }

    public void setCancelReasonData(CancelReason cancelReasonData) {
        editor.putString(Keys.CANCELREASON.name(), new Gson().toJson(cancelReasonData)).commit();
    }

    public CancelReason getCancelReasonData() {
        // The empty default makes a missing key and a stored empty string take the same fallback
        // path.
        String str = preferences.getString(Keys.CANCELREASON.name(), "");
        if (StringUtils.isNotEmpty(str)) {
            return new Gson().fromJson(str, CancelReason.class);
        } else {
            return new CancelReason();
        }
    }
    public User getUserData() {
        String str = preferences.getString(Keys.UserData.name(), "");

        if (StringUtils.isNotEmpty(str)) {
            return new Gson().fromJson(str, User.class);
        } else {
            return new User();
        }
    }

    public VehicleDetail getVehicleType() {
        String str = preferences.getString(Keys.VehicleData.name(), "");
        if (StringUtils.isNotEmpty(str)) {
            return new Gson().fromJson(str, VehicleDetail.class);
        } else {
            return new VehicleDetail();
        }
    }


    public LocationData getHomeData() {
        String str = preferences.getString(Keys.HomeData.name(), "");
        if (StringUtils.isNotEmpty(str)) {
            return new Gson().fromJson(str, LocationData.class);
        } else {
            return new LocationData();
        }
    }

    public LocationData getWorkData() {
        String str = preferences.getString(Keys.WorkData.name(), "");
        if (StringUtils.isNotEmpty(str)) {
            return new Gson().fromJson(str, LocationData.class);
        } else {
            return new LocationData();
        }
    }


    public void setVehicleType(VehicleDetail vehicleType) {
        editor.putString(Keys.VehicleData.name(), new Gson().toJson(vehicleType)).commit();
    }

    public void setHomeData(LocationData locationData) {
        editor.putString(Keys.HomeData.name(), new Gson().toJson(locationData)).commit();
    }

    public void setWorkData(LocationData locationData) {
        editor.putString(Keys.WorkData.name(), new Gson().toJson(locationData)).commit();
    }

    /**
     * A key should keep one type: reading a string key with the boolean getData, or the reverse,
     * makes SharedPreferences throw ClassCastException.
     */
    public void setData(Keys key, boolean value) {
        editor.putBoolean(key.name(), value).commit();
    }

    public void setData(Keys key, String value) {
        editor.putString(key.name(), value).commit();
    }

    public String getData(Keys key) {
        return preferences.getString(key.name(), "");
    }

    public boolean getData(Keys key, boolean defaultValue) {
        return preferences.getBoolean(key.name(), defaultValue);
    }

    /**
     * Each constant's name() is the stored key, so renaming one leaves data saved under the old
     * name unread.
     */
    public enum Keys {
        UserData,
        VehicleData,
        HomeData,
        WorkData,
        IsLogin,
        IsProfile,
        IsLocationAdded,
        CANCELREASON,
        NOTIFICATION_STATUS,
        RATING_DATA, FCM_TOKEN, LATTITUDE, LONGITUDE
    }


}
