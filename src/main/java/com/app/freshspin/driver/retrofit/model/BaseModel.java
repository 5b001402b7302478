package com.app.freshspin.driver.retrofit.model;

/**
 * Fields every API reply carries: whether the request succeeded and the server's message.
 */
public class BaseModel {

    private boolean status;
    private String response_msg;

    public boolean isStatus() {
        return status;
    }

    public String getResponse_msg() {
        return response_msg;
    }
}
