package com.app.freshspin.driver.retrofit.model;

/**
 * The signed-in driver as the API returns it; stored whole in MyPref. A screen_code of "111"
 * means the password must be changed first.
 */
public class User extends BaseModel {

    private String user_id;
    private String firstname;
    private String lastname;
    private String email;
    private String phone_code;
    private String phone;
    private String profile_image;
    private String notification_status;
    private String screen_code;

    public String getUser_id() {
        return user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public String getScreen_code() {
        return screen_code;
    }
}
