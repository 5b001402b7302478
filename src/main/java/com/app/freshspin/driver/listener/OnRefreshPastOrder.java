package com.app.freshspin.driver.listener;

/**
 * Asks the past-orders list to reload.
 */
public interface OnRefreshPastOrder {
    void refreshPastOrder();
}
