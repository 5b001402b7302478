/*
 * Carries a list of order pointer entries; the setter stores the given list reference itself and
 * the getter returns that same list.
 */
package com.app.freshspin.driver.retrofit.model;

import java.util.ArrayList;

public class OrderPointerListModel extends BaseModel {

    ArrayList<OrderPointerModel> order;

    public ArrayList<OrderPointerModel> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<OrderPointerModel> order) {
        this.order = order;
    }
}
