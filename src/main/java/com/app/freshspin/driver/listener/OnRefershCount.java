package com.app.freshspin.driver.listener;

/**
 * Asks the home screen to fetch the unread-notification count again.
 */
public interface OnRefershCount {
    void onRefreshCount();
}
