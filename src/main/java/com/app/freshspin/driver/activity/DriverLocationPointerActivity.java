/*
 * Starts two independent loads in onCreate: the map through getMapAsync, and the order locations
 * through the application's single ApiTask for the stored user. Each callback stores its result in
 * a field, gMap or orders, and then calls showOrders. showOrders does nothing until both fields
 * are set, so whichever load finishes second draws the order markers. The driver marker and the
 * camera depend only on the intent extras and need no server data. All coordinates go through
 * toLatLng, so a bad string skips its marker instead of throwing.
 */
package com.app.freshspin.driver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityDriverLocationPointerBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.OrderPointerListModel;
import com.app.freshspin.driver.retrofit.model.OrderPointerModel;
import com.app.freshspin.driver.utils.CustomInfoWindowAdapter;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Map of the driver's position (the "lat"/"lng" extras) and a marker per order location, each
 * marker tagged with its order id so the info window can show that order's address. The map
 * and the order list may arrive in either order; the order markers go on once both are there.
 */
public class DriverLocationPointerActivity extends AppCompatActivity implements OnMapReadyCallback {

    ActivityDriverLocationPointerBinding binding;
    private GoogleMap gMap;
    /**
     * Stays null when the reply has no orders, so showOrders never draws order markers in that
     * case.
     */
    private ArrayList<OrderPointerModel> orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_driver_location_pointer);
        binding.imgLeftToolbar.setOnClickListener(v -> onBackPressed());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_DriverLocationPointerActivity))
                .getMapAsync(this);
        // Called after the map has been requested, so either result may arrive first.
        getOrderLocations();
    }

    private void getOrderLocations() {
        if (!Utility.isInternetAvailable(this)) {
            Utility.snackBarShow(this, getString(R.string.noNetwrok));
            return;
        }
        ((FreshspinDriver) getApplication()).getApiTask().get_order_location(new MyPref(this).getUserData().getUser_id(),
                new ApiCallback<OrderPointerListModel>(this, 9, new OnApiCallListerner() {
                    @Override
                    public void onSuccess(int requestCode, int resultCode, Object message) {
                        OrderPointerListModel res = (OrderPointerListModel) message;
                        // A null or empty list shows the server's message and leaves orders null.
                        if (res.getOrder() == null || res.getOrder().isEmpty()) {
                            Utility.snackBarShow(DriverLocationPointerActivity.this, res.getResponse_msg());
                            return;
                        }
                        orders = res.getOrder();
                        showOrders();
                    }

                    @Override
                    public void onError(int requestCode, int resultCode, String message) {
                        Utility.snackBarShow(DriverLocationPointerActivity.this, message);
                    }
                }));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        // Missing or unparseable extras leave the camera where it is and add no driver marker.
        LatLng driver = toLatLng(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"));
        if (driver != null) {
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(driver, 12f));
            gMap.addMarker(new MarkerOptions().position(driver));
        }
        showOrders();
    }

    /**
     * Adds one marker per order with a usable position; runs only once both the map and the list
     * are there.
     */
    private void showOrders() {
        if (gMap == null || orders == null) {
            return;
        }
        for (OrderPointerModel order : orders) {
            LatLng position = toLatLng(order.getLatitude(), order.getLongitude());
            if (position != null) {
                // Only a non-null marker gets the order id as its tag.
                Marker marker = gMap.addMarker(new MarkerOptions().position(position));
                if (marker != null) {
                    marker.setTag(order.getOrder_id());
                }
            }
        }
        // Set once, after all the markers exist, with the same list whose order ids the markers
        // carry.
        gMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(orders, this));
    }

    /**
     * Returns null for a missing or malformed coordinate.
     */
    private static LatLng toLatLng(String lat, String lng) {
        // Double.parseDouble throws NullPointerException for a null string and
        // NumberFormatException for text such as "12.3x"; both cases become null. Both values must
        // parse, so a good latitude paired with a bad longitude still gives null.
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }
}
