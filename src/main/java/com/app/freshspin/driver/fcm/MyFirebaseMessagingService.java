package com.app.freshspin.driver.fcm;

import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.listener.OnRefershCount;
import com.app.freshspin.driver.listener.OnRefreshPastOrder;
import com.app.freshspin.driver.listener.OnRefreshUpcomingList;
import com.app.freshspin.driver.utils.Logger;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.StringUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives push messages and token changes. A message refreshes whatever screens are listening
 * (badge count, upcoming and past lists); a new token is stored and, for a signed-in driver,
 * registered with the API.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        MyPref pref = new MyPref(this);
        pref.setData(MyPref.Keys.FCM_TOKEN, token);
        if (StringUtils.isNotEmpty(pref.getUserData().getUser_id())) {
            new RegisterFCMToken(this);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.d("push message: " + remoteMessage.getData());

        // Each listener posts its own work to the main thread.
        OnRefershCount count = FreshspinDriver.getRefershCount();
        if (count != null) {
            count.onRefreshCount();
        }
        OnRefreshUpcomingList upcoming = FreshspinDriver.getOnRefreshUpComingList();
        if (upcoming != null) {
            upcoming.refreshUpcomingList();
        }
        OnRefreshPastOrder past = FreshspinDriver.getRefreshPastOrder();
        if (past != null) {
            past.refreshPastOrder();
        }
    }
}
