package com.app.freshspin.driver.retrofit.model;

import java.util.ArrayList;

/**
 * One page of orders and the offset from which the next page starts.
 */
public class OrderResponse extends BaseModel {

    private ArrayList<OrderModel> order = new ArrayList<>();
    private String offset;

    public ArrayList<OrderModel> getOrder() {
        return order;
    }

    public String getOffset() {
        return offset;
    }
}
