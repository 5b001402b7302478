package com.app.freshspin.driver.listener;

/**
 * Asks the upcoming-orders list to reload from its first page.
 */
public interface OnRefreshUpcomingList {
    void refreshUpcomingList();
}
