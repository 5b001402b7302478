/*
 * Main screen after sign-in, with three pages (orders, profile, more) in a view pager and a bottom
 * bar that recolours to mark the current page. onCreate loads the stored user, saves the FCM
 * token, builds the pager and shows a permission sheet. Granting it leads to a second location
 * sheet and then a one-shot location fix, stored in lat and lng for the map button. Between
 * onResume and onStop the activity is FreshspinDriver's refresh-count listener, so other code can
 * have it reload the notification badge through onRefreshCount.
 */
package com.app.freshspin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.adapter.HomeViewPagerAdapter;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityHomeBinding;
import com.app.freshspin.driver.fcm.RegisterFCMToken;
import com.app.freshspin.driver.fragments.MoreFragment;
import com.app.freshspin.driver.fragments.OrdersFragment;
import com.app.freshspin.driver.fragments.ProfileFragment;
import com.app.freshspin.driver.listener.OnRefershCount;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.CountPojo;
import com.app.freshspin.driver.retrofit.model.User;
import com.app.freshspin.driver.utils.BottomSheetPermissionFragment;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.SingleShotLocationProvider;
import com.app.freshspin.driver.utils.StringUtils;
import com.app.freshspin.driver.utils.Utility;
import com.app.freshspin.driver.utils.map.GPSUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.messaging.FirebaseMessaging;

public class HomeActivity extends AppCompatActivity implements OnRefershCount, OnMapReadyCallback, GPSUtils.LocationChangeListener {

    ActivityHomeBinding binding;
    private User userData;
    /**
     * lat and lng stay empty strings until a location fix arrives; map treats an empty lat as "no
     * fix yet".
     */
    private String lat = "", lng = "";
    private String userId = "";
    /**
     * gMap and latLng are assigned only in onMapReady.
     */
    private GoogleMap gMap;
    private Marker marker;
    final MarkerOptions markerUser = new MarkerOptions();
    LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        ButterKnife.bind(this);
        // getUserData must run before storeFcmKey, because the token success listener reads
        // userData.getUser_id().
        getUserData();
        storeFcmKey();
        // setupViewPager ends by clicking the orders tab, so page 0 with its highlight is the
        // starting state.
        setupViewPager();

            // This first sheet asks for coarse and fine location plus external storage. Allowing
            // it leads to askPermission, which asks for location again before requesting a fix.
            // Denying opens the settings dialog.
            new BottomSheetPermissionFragment(HomeActivity.this, new BottomSheetPermissionFragment.OnPermissionResult() {
                @Override
                public void onPermissionAllowed() {

                     askPermission();
                }

                @Override
                public void onPermissionDenied() {

                    BottomSheetPermissionFragment.openSettingsDialog(HomeActivity.this);

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).show(getSupportFragmentManager(), "");





    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is reloaded on every resume, so it is current again after the driver returns
        // from the notifications screen.
        getNotificationCountService();
        FreshspinDriver.setRefershCount(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the listener stops FreshspinDriver from calling onRefreshCount on an activity
        // that is no longer visible.
        FreshspinDriver.setRefershCount(null);
    }

    private void askPermission() {

        new BottomSheetPermissionFragment(HomeActivity.this, new BottomSheetPermissionFragment.OnPermissionResult() {
            @Override
            public void onPermissionAllowed() {

                // The fix is only written into lat and lng. Nothing is drawn, and the map button
                // works once lat is non-empty.
                SingleShotLocationProvider.requestSingleUpdate(HomeActivity.this,
                        new SingleShotLocationProvider.LocationCallback() {
                            @Override public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {

                                lat = String.valueOf(location.latitude);
                                lng = String.valueOf(location.longitude);


                            }
                        });

            }

            @Override
            public void onPermissionDenied() {

                BottomSheetPermissionFragment.openSettingsDialog(getApplicationContext());

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.linear_HomeActivity_order)
    public void clickOrders() {
        // Each tab handler colours its own icon and label with the accent and the other two with
        // the dimmed colour, then moves the pager. The indices 0, 1 and 2 match the order in which
        // setupViewPager adds the pages.
        binding.ivHomeActivityOrders.setColorFilter(getResources().getColor(R.color.color_00A8CB));
        binding.ivHomeActivityProfile.setColorFilter(getResources().getColor(R.color.color_fifty_000000));
        binding.ivHomeActivityMore.setColorFilter(getResources().getColor(R.color.color_fifty_000000));
        binding.tvHomeActivityOrders.setTextColor(getResources().getColor(R.color.color_00A8CB));
        binding.tvHomeActivityProfile.setTextColor(getResources().getColor(R.color.color_fifty_000000));
        binding.tvHomeActivityMore.setTextColor(getResources().getColor(R.color.color_fifty_000000));
        binding.viewPagernewHomeActivity.setCurrentItem(0, true);
        binding.toolbarHomeActivity.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.linear_HomeActivity_profile)
    public void clickProfile() {
        binding.ivHomeActivityProfile.setColorFilter(getResources().getColor(R.color.color_00A8CB));
        binding.ivHomeActivityMore.setColorFilter(getResources().getColor(R.color.color_fifty_000000));
        binding.ivHomeActivityOrders.setColorFilter(getResources().getColor(R.color.color_fifty_000000));
        binding.tvHomeActivityProfile.setTextColor(getResources().getColor(R.color.color_00A8CB));
        binding.tvHomeActivityOrders.setTextColor(getResources().getColor(R.color.color_fifty_000000));
        binding.tvHomeActivityMore.setTextColor(getResources().getColor(R.color.color_fifty_000000));
        binding.viewPagernewHomeActivity.setCurrentItem(1, true);
        // The toolbar, which holds the notification and map icons, is hidden only on the profile
        // page.
        binding.toolbarHomeActivity.setVisibility(View.GONE);

    }

    @OnClick(R.id.linear_HomeActivity_more)
    public void clickMore() {
        binding.ivHomeActivityMore.setColorFilter(getResources().getColor(R.color.color_00A8CB));
        binding.ivHomeActivityProfile.setColorFilter(getResources().getColor(R.color.color_fifty_000000));
        binding.ivHomeActivityOrders.setColorFilter(getResources().getColor(R.color.color_fifty_000000));
        binding.tvHomeActivityMore.setTextColor(getResources().getColor(R.color.color_00A8CB));
        binding.tvHomeActivityProfile.setTextColor(getResources().getColor(R.color.color_fifty_000000));
        binding.tvHomeActivityOrders.setTextColor(getResources().getColor(R.color.color_fifty_000000));
        binding.viewPagernewHomeActivity.setCurrentItem(2, true);
        binding.toolbarHomeActivity.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.img_FilterActivity_notify)
    void openNotification() {

        Intent i = new Intent(this, NotificationsActivity.class);
        startActivity(i);

    }

    @OnClick(R.id.img_FilterActivity_map)
    void map() {
        // With no location fix yet the tap does nothing. Otherwise both coordinates are passed as
        // strings under the "lat" and "lng" extras.
        if (!lat.isEmpty()) {
            Intent i = new Intent(this, DriverLocationPointerActivity.class);
            i.putExtra("lat", lat);
            i.putExtra("lng", lng);
            startActivity(i);
        }

    }

    /**
     * The user id is read from MyPref again rather than from the userId field. Without a
     * connection only a snackbar is shown and the badge keeps its last state.
     */
    private void getNotificationCountService() {
        if (Utility.isInternetAvailable(this)) {
            ((FreshspinDriver) getApplication()).getApiTask().getNotificationCount(new MyPref(this).getUserData().getUser_id(),
                    new ApiCallback<CountPojo>(HomeActivity.this, 13, new OnApiCallListerner() {
                        @Override
                        public void onSuccess(int requestCode, int resultCode, Object message) {

                            if (message instanceof CountPojo) {
                                CountPojo countPojo = (CountPojo) message;
                                // A false status leaves the badge unchanged. A count of 0 or less
                                // hides it, and 5, for example, shows "5".
                                if (countPojo.isStatus()) {
                                    if (countPojo.getCount() <= 0) {
                                        binding.tvHomeActivityNotiCount.setVisibility(View.GONE);
                                    } else {
                                        binding.tvHomeActivityNotiCount.setVisibility(View.VISIBLE);
                                        binding.tvHomeActivityNotiCount.setText(String.valueOf(countPojo.getCount()));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int requestCode, int resultCode, String message) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


                        }
                    }));
        } else {
            Utility.snackBarShow(this, getString(R.string.noNetwrok));
        }
    }

    private void storeFcmKey() {

        // Registering with the activity ties the listener to its lifecycle, so the Tasks API
        // removes it in onStop and it will not fire into a stopped screen.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, fcmKey -> {

            // isFcmEmpty is taken before the new token overwrites the stored one, so it tells
            // whether any token had been saved before. RegisterFCMToken runs only when nothing was
            // stored and the user has an id. Later launches find a stored token and skip it.
            boolean isFcmEmpty = !StringUtils.isNotEmpty(new MyPref(this).getData(MyPref.Keys.FCM_TOKEN));
            new MyPref(this).setData(MyPref.Keys.FCM_TOKEN, fcmKey);

            if (isFcmEmpty && StringUtils.isNotEmpty(userData.getUser_id())) {
                new RegisterFCMToken(this);
            }


        });


    }

    private void getUserData() {
        userData = new MyPref(this).getUserData();
        // With no stored user, userId stays "" and the notification status is not copied into
        // MyPref.
        if (userData != null) {
            userId = userData.getUser_id();
            new MyPref(this).setData(MyPref.Keys.NOTIFICATION_STATUS, userData.getNotification_status());
        }

    }

    private void setupViewPager() {

        // The order of addFragment calls sets the page indices used by clickOrders, clickProfile
        // and clickMore.
        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OrdersFragment(), "");
        adapter.addFragment(new ProfileFragment(), "");
        adapter.addFragment(new MoreFragment(), "");
        binding.viewPagernewHomeActivity.setAdapter(adapter);
        // performClick goes through the click listener set by ButterKnife.bind, so this works only
        // because onCreate binds before calling setupViewPager.
        binding.linearHomeActivityOrder.performClick();
    }

    @Override
    public void onRefreshCount() {
        // Posting to the UI thread lets onRefreshCount be called from any thread, since the badge
        // update touches views.
        HomeActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getNotificationCountService();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        // The camera target is recorded, and the location permission flow is started again from
        // the map callback.
        latLng = gMap.getCameraPosition().target;
        askPermission();

    }

    @Override
    public void getLocationChange(Location location) {
    }

}
