package com.app.freshspin.driver.appclass;

import android.app.Application;

import com.app.freshspin.driver.listener.OnRefershCount;
import com.app.freshspin.driver.listener.OnRefreshPastOrder;
import com.app.freshspin.driver.listener.OnRefreshUpcomingList;
import com.app.freshspin.driver.retrofit.ApiTask;

/**
 * The application: holds the one ApiTask of the process and the refresh listeners that visible
 * screens register so that an incoming push can refresh them.
 */
public class FreshspinDriver extends Application {

    private static OnRefershCount refershCount;
    private static OnRefreshPastOrder refreshPastOrder;
    private static OnRefreshUpcomingList onRefreshUpComingList;

    private ApiTask apiTask;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new application starts with no screen registered, even where the VM outlives one
        // (as under Robolectric, one application per test).
        refershCount = null;
        refreshPastOrder = null;
        onRefreshUpComingList = null;
    }

    /**
     * Made on first use, so the base URL is read once the process is up.
     */
    public synchronized ApiTask getApiTask() {
        if (apiTask == null) {
            apiTask = new ApiTask(this);
        }
        return apiTask;
    }

    public static OnRefershCount getRefershCount() {
        return refershCount;
    }

    public static void setRefershCount(OnRefershCount listener) {
        refershCount = listener;
    }

    public static OnRefreshPastOrder getRefreshPastOrder() {
        return refreshPastOrder;
    }

    public static void setRefreshPastOrder(OnRefreshPastOrder listener) {
        refreshPastOrder = listener;
    }

    public static OnRefreshUpcomingList getOnRefreshUpComingList() {
        return onRefreshUpComingList;
    }

    public static void setOnRefreshUpComingList(OnRefreshUpcomingList listener) {
        onRefreshUpComingList = listener;
    }
}
