/*
 * Reads the signed-in user's id and the saved push token from MyPref and posts both, with the
 * device type, through the app's ApiTask. The constructor does the whole job, and the object is
 * not kept afterwards. The token must be stored before this class is created, as onNewToken does.
 */
package com.app.freshspin.driver.fcm;

import android.content.Context;

import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.utils.DeviceUtils;
import com.app.freshspin.driver.utils.Logger;
import com.app.freshspin.driver.utils.MyPref;

/**
 * Sends the stored push token of the stored user to the API as soon as it is made. Shows
 * nothing; the outcome is only logged.
 */
public class RegisterFCMToken {

    public RegisterFCMToken(Context context) {
        MyPref pref = new MyPref(context);
        String userId = pref.getUserData().getUser_id();
        // Read from preferences rather than passed in, so whatever token was saved last is the one
        // sent.
        String token = pref.getData(MyPref.Keys.FCM_TOKEN);
        ((FreshspinDriver) context.getApplicationContext()).getApiTask().registerFCMToken(userId, token,
                DeviceUtils.getDeviceType(), new ApiCallback<BaseModel>(context, 14, new OnApiCallListerner() {
                    @Override
                    public void onSuccess(int requestCode, int resultCode, Object response) {
                        Logger.d("push token registered");
                    }

                    @Override
                    public void onError(int requestCode, int resultCode, String message) {
                        // The message is the server's response_msg, or ApiCallback's generic text
                        // for a failed call; no retry follows.
                        Logger.e("push token not registered: " + message);
                    }
                }));
    }
}
