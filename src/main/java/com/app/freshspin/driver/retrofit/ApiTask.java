/*
 * Sends the app's API requests through a single Retrofit proxy that the constructor builds. The
 * constructor sets up one OkHttp client with 30-second timeouts, a base URL resolved by
 * getBaseUrl, Gson parsing, and a callback executor that posts to the main looper. Each public
 * method passes its arguments unchanged to the ApiService method of the same name and enqueues the
 * resulting Call with the caller's ApiCallback. The caller therefore receives the result or
 * failure on the main thread, after the method has already returned.
 */
package com.app.freshspin.driver.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.retrofit.model.CountPojo;
import com.app.freshspin.driver.retrofit.model.NotificationListModel;
import com.app.freshspin.driver.retrofit.model.OrderDetail;
import com.app.freshspin.driver.retrofit.model.OrderPointerListModel;
import com.app.freshspin.driver.retrofit.model.OrderResponse;
import com.app.freshspin.driver.retrofit.model.User;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's API calls. One Retrofit and OkHttp pair serves every call; replies are handed
 * to the given ApiCallback on the main thread.
 */
public class ApiTask {

    /**
     * System property that, when set, replaces the base_url string resource.
     */
    public static final String BASE_URL_PROPERTY = "freshspin.baseUrl";

    /**
     * Set once in the constructor and shared by all request methods; creating a new ApiTask per
     * request also builds a new OkHttp client and Retrofit instance.
     */
    private final ApiService service;

    public ApiTask(Context context) {
        // If a connect, read or write step takes longer than 30 seconds, Retrofit reports the call
        // to the callback as a failure rather than a response.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Stated rather than left to Retrofit's platform detection, so replies reach the main
        // looper on every runtime.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This method reference turns Handler.post into an Executor, so every Retrofit callback
        // runs on the main thread and can update views directly.
        Executor mainThread = mainHandler::post;
        // The base URL is read only here, so changing the system property later has no effect on
        // an ApiTask that already exists.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit creates a runtime implementation of the ApiService interface; each call to one
        // of its methods returns a new Call object.
        service = retrofit.create(ApiService.class);
    }

    /**
     * The property's value when set, else the string resource; always ends with a slash.
     */
    public static String getBaseUrl(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A property that is unset, empty or only whitespace falls back to the base_url string
        // resource.
        if (url == null || url.trim().isEmpty()) {
            url = context.getString(R.string.base_url);
        }
        url = url.trim();
        // Retrofit rejects a base URL whose path does not end in "/", so the slash is added here;
        // a property value of "  base  " becomes "base/".
        return url.endsWith("/") ? url : url + "/";
    }

    public void login(String email, String password, ApiCallback<User> callback) {
        // enqueue returns at once and runs the request on OkHttp's worker threads; the result
        // reaches the callback later, on the main thread.
        service.login(email, password).enqueue(callback);
    }

    public void forgot_password(String email, ApiCallback<BaseModel> callback) {
        service.forgot_password(email).enqueue(callback);
    }

    public void getNotificationCount(String user_id, ApiCallback<CountPojo> callback) {
        service.getNotificationCount(user_id).enqueue(callback);
    }

    /**
     * The offset is a String, matching what OrderResponse.getOffset returns, so one page's offset
     * can be passed straight into the next request.
     */
    public void get_upcoming_order(String user_id, String offset, ApiCallback<OrderResponse> callback) {
        service.get_upcoming_order(user_id, offset).enqueue(callback);
    }

    public void get_past_order(String user_id, String offset, ApiCallback<OrderResponse> callback) {
        service.get_past_order(user_id, offset).enqueue(callback);
    }

    public void get_cancelled_order(String user_id, String offset, ApiCallback<OrderResponse> callback) {
        service.get_cancelled_order(user_id, offset).enqueue(callback);
    }

    public void get_order(String user_id, String order_id, ApiCallback<OrderDetail> callback) {
        service.get_order(user_id, order_id).enqueue(callback);
    }

    public void change_order_status(String user_id, String order_id, String status, ApiCallback<BaseModel> callback) {
        service.change_order_status(user_id, order_id, status).enqueue(callback);
    }

    public void addWeight(String user_id, String order_id, String weight, ApiCallback<BaseModel> callback) {
        service.addWeight(user_id, order_id, weight).enqueue(callback);
    }

    public void order_cancel(String user_id, String order_id, ApiCallback<BaseModel> callback) {
        service.order_cancel(user_id, order_id).enqueue(callback);
    }

    /**
     * The four time values and both ids are all Strings and are forwarded in this order, so the
     * compiler cannot catch a swap between a local time and its UTC copy.
     */
    public void order_reschedule_pickup(String from, String from_utc, String to, String to_utc,
                                        String driver_id, String order_id, ApiCallback<BaseModel> callback) {
        service.order_reschedule_pickup(from, from_utc, to, to_utc, driver_id, order_id).enqueue(callback);
    }

    public void order_reschedule_droppOff(String from, String from_utc, String to, String to_utc,
                                          String driver_id, String order_id, ApiCallback<BaseModel> callback) {
        service.order_reschedule_droppOff(from, from_utc, to, to_utc, driver_id, order_id).enqueue(callback);
    }

    public void change_password(String user_id, String password, ApiCallback<User> callback) {
        service.change_password(user_id, password).enqueue(callback);
    }

    public void getNotificationList(String user_id, ApiCallback<NotificationListModel> callback) {
        service.getNotificationList(user_id).enqueue(callback);
    }

    public void get_order_location(String user_id, ApiCallback<OrderPointerListModel> callback) {
        service.get_order_location(user_id).enqueue(callback);
    }

    public void registerFCMToken(String user_id, String token, String device_type, ApiCallback<BaseModel> callback) {
        service.registerFCMToken(user_id, token, device_type).enqueue(callback);
    }
}
