/*
 * Shows one order to a driver and moves it through its delivery statuses. onCreate starts GPS
 * updates, reads the ids and the past/cancelled flags from the launching Intent, sets up the
 * views, then requests the order from the server. The response fills the screen and sets the
 * shared fields status, phoneNo, orderType and the destination dLat/dLng. The status button
 * sends the next status to the server and, only after a successful reply, relabels itself or
 * returns to HomeActivity. Navigation pairs the latest GPS fix (curLat/curLng) with dLat/dLng, and
 * tapping the phone number places a call once CALL_PHONE is granted.
 */
package com.app.freshspin.driver.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityOrderDetailsBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.retrofit.model.OrderDetail;
import com.app.freshspin.driver.retrofit.model.OrderModel;
import com.app.freshspin.driver.utils.DateUtils;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.StringUtils;
import com.app.freshspin.driver.utils.Utility;
import com.app.freshspin.driver.utils.map.GPSUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public class OrderDetailsActivity extends AppCompatActivity {
    /**
     * Request code that ties the CALL_PHONE permission result in onRequestPermissionsResult back
     * to callToCustomer.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    private String user_id = "";
    private String order_id = "";
    /**
     * Pickup and drop-off coordinates from the order; setOrderDetail fills all four together and
     * only when all four are non-empty.
     */
    private String pickLat = "";
    private String pickLng = "";
    private String dropLat = "";
    private String dropLng = "";
    /**
     * Navigation destination: the pickup or drop-off point chosen by status, or the first geocoder
     * match for the address when coordinates are missing.
     */
    private volatile String dLat = "";
    private volatile String dLng = "";
    /**
     * Latest device position, written by the GPS listener; stays empty until the first fix, and
     * redirectOnMap then shows a toast instead of opening a map.
     */
    private String curLat = "";
    private String curLng = "";
    /**
     * Last known order status; it advances once the server has accepted the next status.
     */
    private String status = "";
    /**
     * Phone number without its country code, used to build the tel: URI.
     */
    private String phoneNo = "";
    /**
     * Order type from the server response, kept so changeStatus can branch on it.
     */
    private String orderType = "";
    /**
     * Flags from the Intent; when either is set, the navigation section is hidden and back behaves
     * as a plain back press.
     */
    private boolean isPast = false;
    private boolean isCacelled = false;
    ActivityOrderDetailsBinding binding;
    private GPSUtils gpsOnUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getIntentData must run before initView and getOrderDetail, because both
        // read the flags and ids it sets. GPS starts first so a fix can arrive while the order
        // request is still running.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        ButterKnife.bind(this);
        getLocation();
        getIntentData();
        initView();
        getOrderDetail();
    }

    private void initView() {
        // The weight section is hidden in both branches; only navigation depends on the flags, and
        // setOrderDetail may still hide it for statuses with no next step.
        if (isPast || isCacelled) {
            binding.llOrderDetailNavigation.setVisibility(View.GONE);
            binding.llOrderDetailClothesWeight.setVisibility(View.GONE);
        } else {
            binding.llOrderDetailNavigation.setVisibility(View.VISIBLE);
            binding.llOrderDetailClothesWeight.setVisibility(View.GONE);
        }

        binding.edOrdeeDetailEnterWeight.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Strips a leading zero. setText fires this watcher again, so "007" becomes "07" and
            // then "7", one zero per pass, until no zero leads; "0" alone becomes empty.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                String str = s.toString();
                if (str.startsWith("0")) {
                    if (str.length() > 0) {
                        binding.edOrdeeDetailEnterWeight.setText(str.substring(1));
                    } else {
                        binding.edOrdeeDetailEnterWeight.setText("");
                    }
                }
            }
        });
    }

    /*get Intent Data*/
    private void getIntentData() {
        // Missing boolean extras default to false, which treats the order as active.
        user_id = getIntent().getStringExtra("user_id");
        order_id = getIntent().getStringExtra("order_id");
        isPast = getIntent().getBooleanExtra("isPast", false);
        isCacelled = getIntent().getBooleanExtra("isCacelled", false);
    }

    /*call Service Get*/
    private void getOrderDetail() {
        // Connectivity is checked first; when offline a snackbar is shown and no request is made.
        if (Utility.isInternetAvailable(this)) {
            ((FreshspinDriver) getApplication()).getApiTask().get_order(user_id, order_id, new ApiCallback<>(this, 8, new OnApiCallListerner() {
                @Override
                public void onSuccess(int requestCode, int resultCode, Object _responseModel) {
                    // Only an OrderDetail response is rendered; any other response type is ignored
                    // without a message.
                    if (_responseModel instanceof OrderDetail) {
                        OrderDetail orderDetail = (OrderDetail) _responseModel;
                        setOrderDetail(orderDetail.getOrder());
                    }
                }

                @Override
                public void onError(int requestCode, int resultCode, String _errorMessage) {
                    Utility.snackBarShow(OrderDetailsActivity.this, _errorMessage);
                }
            }, true));
        } else {
            Utility.snackBarShow(this, getString(R.string.noNetwrok));
        }
    }

    /*show order detail*/
    private void setOrderDetail(OrderModel order) {
        // Each block below writes only when its server value is present, so empty fields keep
        // whatever the layout shows by default.
        binding.txtOrderdetailsactivityBookingid.setText(order.getOrder_id());

        if (StringUtils.isNotEmpty(order.getProfile_image())) {
            Utility.loadRoundImage(OrderDetailsActivity.this, order.getProfile_image(), binding.imgOrderdetailsactivity);
        } else {
            binding.imgOrderdetailsactivity.setImageResource(R.drawable.profile_placeholder);
        }

        if (StringUtils.isNotEmpty(order.getOrder_type())) {
            orderType = order.getOrder_type();
            // The raw type code is stored for changeStatus; the label comes from
            // getWashTypeFromID, which gives empty text for unknown codes.
            binding.txtOrderdetailsactivityWashType.setText(getWashTypeFromID(order.getOrder_type()));
        }

        if (StringUtils.isNotEmpty(order.getOrder_total())) {
            binding.txtOrderdetailsactivityTotal.setText(getString(R.string.dolor_, order.getOrder_total()));
        }

        // The weight row appears only when the server sends a weight, e.g. "12" is shown as "12",
        // a space, then the pound string.
        if (StringUtils.isNotEmpty(order.getWeight())) {
            binding.llWeightView.setVisibility(View.VISIBLE);
            String label = order.getWeight() + " " + getString(R.string.pound);
            binding.tvWeight.setText(label);
        } else {
            binding.llWeightView.setVisibility(View.GONE);
        }

        // Dry-clean orders hide the per-pound price; otherwise a price of "1.50" shows as "$1.50/"
        // followed by the _pound string. INVISIBLE keeps the view's space in the layout.
        if (StringUtils.isNotEmpty(order.getWash_fold_price())) {
            if (StringUtils.isNotEmpty(order.getOrder_type()) && order.getOrder_type().equalsIgnoreCase("dry_clean")) {
                binding.txtOrderdetailsactivityWashCharge.setVisibility(View.INVISIBLE);
            } else {
                binding.txtOrderdetailsactivityWashCharge.setVisibility(View.VISIBLE);
                binding.txtOrderdetailsactivityWashCharge.setText("$" + order.getWash_fold_price() + "/" + getString(R.string._pound));
            }
        } else {
            binding.txtOrderdetailsactivityWashCharge.setVisibility(View.INVISIBLE);
        }

        // The two pickup statuses show the pickup address under the pickup title; every other
        // status shows the drop-off address under the service-center title.
        if (order.getStatus().equalsIgnoreCase("driver_assigned_pickup") || order.getStatus().equalsIgnoreCase("out_for_pickup")) {// for pickup section
            if (StringUtils.isNotEmpty(order.getPickup_address_line())) {
                binding.tvOrderDetailLocTitle.setText(R.string.pickup_location);
                binding.txtOrderdetailsactivityPickupAddress.setText(order.getPickup_address_line());
            }
        } else {// for wash center location
            if (StringUtils.isNotEmpty(order.getDropoff_address_line())) {
                binding.tvOrderDetailLocTitle.setText(R.string.laundryServiceCenter);
                binding.txtOrderdetailsactivityPickupAddress.setText(order.getDropoff_address_line());
            }
        }

        // For pickup statuses the date is formatted as " MMM dd, yyyy" (with a leading space) and
        // the window as two "hh:mm a" times joined by "-"; the booking line uses the start of the
        // window.
        if (order.getStatus().equalsIgnoreCase("driver_assigned_pickup") || order.getStatus().equalsIgnoreCase("out_for_pickup")) {
            if (StringUtils.isNotEmpty(order.getPickup_from()) && StringUtils.isNotEmpty(order.getPickup_to())) {
                String pickup_orderdate = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", " MMM dd, yyyy", order.getPickup_from());
                String pickup_ordertime = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getPickup_from());
                String pickup_to_time = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getPickup_to());

                DateUtils.changeDateGMTtoESTtimeZone("yyyy-MM-dd HH:mm:ss", " MMM dd, yyyy", order.getPickup_from());
                DateUtils.changeDateGMTtoESTtimeZone("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getPickup_from());
                DateUtils.changeDateGMTtoESTtimeZone("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getPickup_to());
                binding.txtOrderdetailsactivityPickupDate.setText(pickup_orderdate);
                binding.txtOrderdetailsactivityPickupTime.setText(pickup_ordertime + "-" + pickup_to_time);
                binding.tvOrderDetailTitle.setText(R.string.pickup_date_time);
                String dateTimeForOrder = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "MMMM dd yyyy, hh:mm a", order.getPickup_from());
                binding.txtOrderdetailsactivityBookingDate.setText(dateTimeForOrder);
            }
        } else {
            //for drop off section
            String pickup_orderdate = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", " MMM dd, yyyy", order.getDropoff_from());
            // Drop-off branch: the same formatting from dropoff_from/dropoff_to, titled with the
            // drop-off string.
            String pickup_ordertime = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getDropoff_from());
            String pickup_to_time = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getDropoff_to());

            DateUtils.changeDateGMTtoESTtimeZone("yyyy-MM-dd HH:mm:ss", " MMM dd, yyyy", order.getDropoff_from());
            DateUtils.changeDateGMTtoESTtimeZone("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getDropoff_from());
            DateUtils.changeDateGMTtoESTtimeZone("yyyy-MM-dd HH:mm:ss", "hh:mm a", order.getDropoff_to());

            binding.txtOrderdetailsactivityPickupDate.setText(pickup_orderdate);
            binding.txtOrderdetailsactivityPickupTime.setText(pickup_ordertime + "-" + pickup_to_time);
            binding.tvOrderDetailTitle.setText(R.string.dropoff_loc);
            String dateTimeForOrder = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "MMMM dd yyyy, hh:mm a", order.getDropoff_from());
            binding.txtOrderdetailsactivityBookingDate.setText(dateTimeForOrder);
        }

        if (StringUtils.isNotEmpty(order.getFirstname()) || StringUtils.isNotEmpty(order.getLastname())) {
            binding.txtOrderdetailsactivityCustomerName.setText(order.getFirstname() + " " + order.getLastname());
        }

        // With a country code the display is "code | phone"; phoneNo always stores the bare number
        // so the tel: URI has no separator.
        if (StringUtils.isNotEmpty(order.getPhone_code()) || StringUtils.isNotEmpty(order.getPhone())) {
            if (StringUtils.isNotEmpty(order.getPhone_code())) {
                binding.txtOrderdetailsactivityPhoneNo.setText(order.getPhone_code() + " | " + order.getPhone());
            } else {
                binding.txtOrderdetailsactivityPhoneNo.setText(order.getPhone());
            }
            phoneNo = order.getPhone();
        }

        // When any of the four coordinates is missing, none is copied and the fields keep their
        // earlier values, empty at first.
        if (StringUtils.isNotEmpty(order.getPickup_latitude()) && StringUtils.isNotEmpty(order.getPickup_longitude()) &&
                StringUtils.isNotEmpty(order.getDropoff_latitude()) && StringUtils.isNotEmpty(order.getDropoff_longitude())) {
            pickLat = order.getPickup_latitude();
            pickLng = order.getPickup_longitude();
            dropLat = order.getDropoff_latitude();
            dropLng = order.getDropoff_longitude();
        }

        // Up to and including picked_up the destination is the pickup point, after that the
        // drop-off point. When its coordinates are missing, getLocationFromAddress sets dLat/dLng
        // itself, on a worker thread since the Geocoder blocks; its return value is not used here.
        if (order.getStatus().equalsIgnoreCase("driver_assigned_pickup") || order.getStatus().equalsIgnoreCase("out_for_pickup") ||
                order.getStatus().equalsIgnoreCase("picked_up")) {
            if (StringUtils.isNotEmpty(pickLat) && StringUtils.isNotEmpty(pickLng)) {
                dLat = pickLat;
                dLng = pickLng;
            } else {
                new Thread(() -> getLocationFromAddress(this, order.getPickup_address_line())).start();
            }
        } else {
            if (StringUtils.isNotEmpty(dropLat) && StringUtils.isNotEmpty(dropLng)) {
                dLat = dropLat;
                dLng = dropLng;
            } else {
                new Thread(() -> getLocationFromAddress(this, order.getDropoff_address_line())).start();
            }
        }

        if (StringUtils.isNotEmpty(order.getStatus()))
            status = order.getStatus();
        // The button label names the next action for each status; any other status, such as
        // picked_up, hides the navigation section.
        if (StringUtils.isNotEmpty(status)) {
            if (status.equalsIgnoreCase("driver_assigned_pickup"))
                binding.txtOrderdetailsactivityPickuptheorder.setText(R.string.pickup_the_order);
            else if (status.equalsIgnoreCase("out_for_pickup"))
                binding.txtOrderdetailsactivityPickuptheorder.setText(R.string.order_pickedup);
            else if (status.equalsIgnoreCase("driver_assigned_dropoff"))
                binding.txtOrderdetailsactivityPickuptheorder.setText(R.string.Outfordroppoff);
            else if (status.equalsIgnoreCase("out_for_delivery"))
                binding.txtOrderdetailsactivityPickuptheorder.setText(R.string.order_droppedoff);
            else {
                binding.llOrderDetailNavigation.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Asks the Geocoder for up to 5 matches and uses the first. With no match, or on IOException,
     * it returns null and leaves dLat/dLng unchanged.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        LatLng latLngObj = null;
        Geocoder coder = new Geocoder(context);
        List<Address> address;

        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            dLat = "" + location.getLatitude();
            dLng = "" + location.getLongitude();
            latLngObj = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latLngObj;
    }

    /*click on page back*/
    @OnClick(R.id.img_orderdetailsactivity_back)
    void goBack() {
        // For an active order, back opens HomeActivity and finishes this screen instead of
        // returning to the previous one.
        if (isPast || isCacelled) {
            onBackPressed();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /*click on order status button*/
    @OnClick(R.id.txt_orderdetailsactivity_pickuptheorder)
    void pickUpOrder() {
        // Status steps: driver_assigned_pickup to out_for_pickup to picked_up, and
        // driver_assigned_dropoff to out_for_delivery; any other non-empty status is sent as
        // completed. An empty status does nothing.
        if (StringUtils.isNotEmpty(status)) {
            if (status.equalsIgnoreCase("driver_assigned_pickup")) {
                callPickUpDropOffOrder("out_for_pickup");
            } else if (status.equalsIgnoreCase("out_for_pickup")) {
                callPickUpDropOffOrder("picked_up");
            } else if (status.equalsIgnoreCase("driver_assigned_dropoff")) {
                callPickUpDropOffOrder("out_for_delivery");
            } else {
                callPickUpDropOffOrder("completed");
            }
        }

    }

    private void validationForAddWeight(String orderStatus) {
        if (StringUtils.isNotEmpty(binding.edOrdeeDetailEnterWeight.getText())) {
            callAddWeightService(binding.edOrdeeDetailEnterWeight.getText().toString(), orderStatus);
        } else {
            status = "out_for_pickup";
            Utility.snackBarShow(OrderDetailsActivity.this, getString(R.string.weightAlert));
        }
    }

    /*call add weight service*/
    private void callAddWeightService(String weight, String orderStatus) {
        if (Utility.isInternetAvailable(this)) {
            ((FreshspinDriver) getApplication()).getApiTask()
                    .addWeight(new MyPref(OrderDetailsActivity.this).getUserData().getUser_id(), order_id, weight
                            , new ApiCallback<>(OrderDetailsActivity.this, 12, new OnApiCallListerner() {
                                @Override
                                public void onSuccess(int requestCode, int resultCode, Object _responseModel) {
                                    if (_responseModel instanceof BaseModel) {
                                        BaseModel baseModel = (BaseModel) _responseModel;
                                        Toast.makeText(getApplicationContext(), baseModel.getResponse_msg(), Toast.LENGTH_SHORT).show();
                                        callPickUpDropOffOrder(orderStatus);
                                    }
                                }

                                @Override
                                public void onError(int requestCode, int resultCode, String _errorMessage) {
                                    Toast.makeText(getApplicationContext(), _errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            }));
        } else {
            Utility.snackBarShow(OrderDetailsActivity.this, getString(R.string.noNetwrok));
        }
    }

    /*call Service*/
    private void callPickUpDropOffOrder(String orderStatus) {
        // The user id comes from MyPref, not from the Intent. On success the message is toasted
        // only for a BaseModel, but changeStatus runs for any response; on error only a toast
        // appears, and the button label stays as it was.
        if (Utility.isInternetAvailable(this)) {
            ((FreshspinDriver) getApplication()).getApiTask().change_order_status(new MyPref(OrderDetailsActivity.this).getUserData().getUser_id(), order_id, orderStatus, new ApiCallback<>(OrderDetailsActivity.this, 11, new OnApiCallListerner() {
                @Override
                public void onSuccess(int requestCode, int resultCode, Object _responseModel) {
                    if (_responseModel instanceof BaseModel) {
                        BaseModel baseModel = (BaseModel) _responseModel;
                        Toast.makeText(getApplicationContext(), baseModel.getResponse_msg(), Toast.LENGTH_SHORT).show();
                    }
                    status = orderStatus;
                    changeStatus(orderStatus);
                }

                @Override
                public void onError(int requestCode, int resultCode, String _errorMessage) {
                    Toast.makeText(getApplicationContext(), _errorMessage, Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            Utility.snackBarShow(OrderDetailsActivity.this, getString(R.string.noNetwrok));
        }
    }

    /*change button status */
    private void changeStatus(String orderStatus) {
        // out_for_pickup relabels the button and keeps the weight section hidden; picked_up,
        // completed and any other unmatched status return to HomeActivity. The isFinishing checks
        // stop UI work once the activity is closing.
        if (orderStatus.equalsIgnoreCase("out_for_pickup")) {
            binding.txtOrderdetailsactivityPickuptheorder.setText(R.string.order_pickedup);
            if (StringUtils.isNotEmpty(orderType) && orderType.equalsIgnoreCase("dry_clean")) {
                if (isFinishing())
                    return;
                binding.llOrderDetailClothesWeight.setVisibility(View.GONE);
            } else {
                if (isFinishing())
                    return;
                binding.llOrderDetailClothesWeight.setVisibility(View.GONE);
            }
        } else if (orderStatus.equalsIgnoreCase("picked_up")) {
            if (isFinishing())
                return;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (orderStatus.equalsIgnoreCase("out_for_delivery")) {
            // After out_for_delivery the button offers the final drop-off step, which pickUpOrder
            // sends as completed.
            binding.txtOrderdetailsactivityPickuptheorder.setText(R.string.order_droppedoff);
        } else {
            if (isFinishing())
                return;
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    // goto redirect On map
    @OnClick(R.id.txt_orderdetailsactivity_startnavigation)
    void goToMap() {
        // Uses the latest GPS fix and the destination chosen in setOrderDetail; if either is still
        // empty, a toast is shown instead.
        redirectOnMap(curLat, curLng, dLat, dLng);
    }

    /*click on phone number*/
    @OnClick(R.id.txt_orderdetailsactivity_phoneNo)
    void callCustomer() {
        callToCustomer();
    }

    private boolean checkPermission(String permission) {
        // True only when the permission is currently granted to this app.
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void callToCustomer() {
        try {
            // No phone number means nothing happens. Without permission the system dialog is
            // shown, and onRequestPermissionsResult calls this method again if the user grants it.
            if (StringUtils.isNotEmpty(phoneNo)) {
                String uri = "tel:" + phoneNo;
                if (checkPermission(Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                } else {
                    // You can directly ask for the permission.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            // Any failure while placing the call, such as no app handling ACTION_CALL, is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call request is handled; a denial or an empty result is ignored silently.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) { // if permission granted
                    callToCustomer();
                }
                break;
        }
    }

    /**
     * Set to true before GPSUtils is created, so onPause and onDestroy know gpsOnUtils exists
     * before stopping it.
     */
    private boolean isPermission = false;

    private void getLocation() {
        isPermission = true;
        gpsOnUtils = new GPSUtils(OrderDetailsActivity.this, new GPSUtils.LocationChangeListener() {
            @Override
            public void getLocationChange(Location location) {
                // Each fix is saved under the LATTITUDE and LONGITUDE keys, then read back, so
                // curLat/curLng always match what MyPref holds.
                new MyPref(OrderDetailsActivity.this).setData(MyPref.Keys.LATTITUDE, "" + location.getLatitude());
                new MyPref(OrderDetailsActivity.this).setData(MyPref.Keys.LONGITUDE, "" + location.getLongitude());
                curLat = new MyPref(OrderDetailsActivity.this).getData(MyPref.Keys.LATTITUDE);
                curLng = new MyPref(OrderDetailsActivity.this).getData(MyPref.Keys.LONGITUDE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts location updates again after onPause stopped them.
        if (isPermission)
            gpsOnUtils.setRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates when the screen leaves the foreground; onResume starts them
        // again and onDestroy repeats the stop.
        if (isPermission)
            gpsOnUtils.stopUsingGPS();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPermission)
            gpsOnUtils.stopUsingGPS();
    }

    private void redirectOnMap(String curLat, String curLng, String dlat, String dlng) {
        // All four values are required. The URL carries the start point as saddr and the
        // destination as daddr, each written as "lat,lng", and ACTION_VIEW lets the system pick a
        // maps app or browser.
        if (StringUtils.isNotEmpty(curLat) && StringUtils.isNotEmpty(curLng) && StringUtils.isNotEmpty(dlat) && StringUtils.isNotEmpty(dlng)) {
            String uri = "http://maps.google.com/maps?saddr=" + curLat + "," + curLng + "&daddr=" + dlat + "," + dlng;
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            } catch (Exception i) {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(OrderDetailsActivity.this, "Please install a maps application", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(OrderDetailsActivity.this, "Location is not find in google map", Toast.LENGTH_LONG).show();
        }
    }

    private String getWashTypeFromID(String order_type) {
        String type = "";
        if (StringUtils.isNotEmpty(order_type)) {

            // Maps server type codes to display strings. A switch on a String matches
            // case-sensitively, unlike the equalsIgnoreCase checks elsewhere; unknown or empty
            // codes return "".
            switch (order_type) {
                case "wash_and_fold":
                    type = OrderDetailsActivity.this.getString(R.string.wash_and_fold);
                    break;
                case "dry_clean":
                    type = OrderDetailsActivity.this.getString(R.string.dry_clean);
                    break;
            }
        }
        return type;
    }

}
