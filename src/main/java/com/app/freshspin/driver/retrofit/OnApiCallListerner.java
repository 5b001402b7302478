package com.app.freshspin.driver.retrofit;

/**
 * Receives the outcome of one API call; requestCode is the number the caller gave its
 * ApiCallback, so one listener can tell several calls apart.
 */
public interface OnApiCallListerner {

    /**
     * The server answered with status true; response is the parsed body.
     */
    void onSuccess(int requestCode, int resultCode, Object response);

    /**
     * The server answered with status false (message is its response_msg), or the call failed.
     */
    void onError(int requestCode, int resultCode, String message);
}
