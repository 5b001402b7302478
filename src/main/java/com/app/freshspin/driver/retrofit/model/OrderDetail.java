package com.app.freshspin.driver.retrofit.model;

/**
 * Reply of the single-order call.
 */
public class OrderDetail extends BaseModel {

    private OrderModel order;

    public OrderModel getOrder() {
        return order;
    }
}
