/*
 * Declares the Retrofit calls the app makes. Each method builds a Call whose reply body is parsed
 * into the named model. Callers here pass it an ApiCallback, which turns the status and
 * response_msg into success or error. Each parameter maps to a form field with the name given in
 * @Field, and every value is sent as a string.
 */
package com.app.freshspin.driver.retrofit;

import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.retrofit.model.CountPojo;
import com.app.freshspin.driver.retrofit.model.NotificationListModel;
import com.app.freshspin.driver.retrofit.model.OrderDetail;
import com.app.freshspin.driver.retrofit.model.OrderPointerListModel;
import com.app.freshspin.driver.retrofit.model.OrderResponse;
import com.app.freshspin.driver.retrofit.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The API's endpoints: every call is a form-encoded POST to a path named like its ApiTask method,
 * under the base URL.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Call<User> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("forgot_password")
    Call<BaseModel> forgot_password(@Field("email") String email);

    @FormUrlEncoded
    @POST("getNotificationCount")
    Call<CountPojo> getNotificationCount(@Field("user_id") String user_id);

    /**
     * The three order lists share one shape: user_id plus a string offset, "0" for the first page.
     * The OrderResponse carries the rows and the offset to send next, as CancelledFragment uses
     * it.
     */
    @FormUrlEncoded
    @POST("get_upcoming_order")
    Call<OrderResponse> get_upcoming_order(@Field("user_id") String user_id, @Field("offset") String offset);

    @FormUrlEncoded
    @POST("get_past_order")
    Call<OrderResponse> get_past_order(@Field("user_id") String user_id, @Field("offset") String offset);

    @FormUrlEncoded
    @POST("get_cancelled_order")
    Call<OrderResponse> get_cancelled_order(@Field("user_id") String user_id, @Field("offset") String offset);

    @FormUrlEncoded
    @POST("get_order")
    Call<OrderDetail> get_order(@Field("user_id") String user_id, @Field("order_id") String order_id);

    /**
     * status goes as a plain string, with no check on this side.
     */
    @FormUrlEncoded
    @POST("change_order_status")
    Call<BaseModel> change_order_status(@Field("user_id") String user_id, @Field("order_id") String order_id,
                                        @Field("status") String status);

    @FormUrlEncoded
    @POST("addWeight")
    Call<BaseModel> addWeight(@Field("user_id") String user_id, @Field("order_id") String order_id,
                              @Field("weight") String weight);

    @FormUrlEncoded
    @POST("order_cancel")
    Call<BaseModel> order_cancel(@Field("user_id") String user_id, @Field("order_id") String order_id);

    /**
     * Both reschedule calls send each end of the window twice, as from and to and as from_utc and
     * to_utc. They name the driver with driver_id where other calls use user_id.
     */
    @FormUrlEncoded
    @POST("order_reschedule_pickup")
    Call<BaseModel> order_reschedule_pickup(@Field("from") String from, @Field("from_utc") String from_utc,
                                            @Field("to") String to, @Field("to_utc") String to_utc,
                                            @Field("driver_id") String driver_id, @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("order_reschedule_droppOff")
    Call<BaseModel> order_reschedule_droppOff(@Field("from") String from, @Field("from_utc") String from_utc,
                                              @Field("to") String to, @Field("to_utc") String to_utc,
                                              @Field("driver_id") String driver_id, @Field("order_id") String order_id);

    /**
     * Replies with a User body rather than a BaseModel.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<User> change_password(@Field("user_id") String user_id, @Field("password") String password);

    @FormUrlEncoded
    @POST("getNotificationList")
    Call<NotificationListModel> getNotificationList(@Field("user_id") String user_id);

    /**
     * Takes only user_id, with no order id, and returns one OrderPointerListModel for the user.
     */
    @FormUrlEncoded
    @POST("get_order_location")
    Call<OrderPointerListModel> get_order_location(@Field("user_id") String user_id);

    /**
     * device_type comes from DeviceUtils.getDeviceType in RegisterFCMToken; a status-false reply
     * reaches its onError with response_msg.
     */
    @FormUrlEncoded
    @POST("registerFCMToken")
    Call<BaseModel> registerFCMToken(@Field("user_id") String user_id, @Field("token") String token,
                                     @Field("device_type") String device_type);
}
