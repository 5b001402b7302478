package com.app.freshspin.driver;

import android.widget.EditText;

import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.activity.LoginActivity;
import com.app.freshspin.driver.server.ApiStandIn;
import com.app.freshspin.driver.utils.MyPref;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class LoginTest extends ServerTestBase {

    @Test
    public void signInOpensHomeAndStoresTheUser() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_oginactivty_email)).setText(ApiStandIn.DRIVER1_EMAIL);
        ((EditText) login.findViewById(R.id.edit_oginactivty_password)).setText(ApiStandIn.DRIVER1_PASSWORD);
        login.findViewById(R.id.tv_LoginActivity_signIn).performClick();
        waitUntil(() -> new MyPref(app).getUserData().getUser_id() != null);
        assertEquals(ApiStandIn.DRIVER1_ID, new MyPref(app).getUserData().getUser_id());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
