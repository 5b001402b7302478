/*
 * onCreate attaches an adapter with an empty list, so the RecyclerView has an adapter before any
 * data arrives, then fetches the stored user's notifications through the application's single
 * ApiTask. Success and error both end in showList. showList hands the rows to the adapter and
 * swaps the list for the empty-state text when there are none. With no network, only a snackbar
 * shows and the adapter keeps its empty list.
 */
package com.app.freshspin.driver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.adapter.NotificationListingAdapter;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityNotificationsBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.NotificationListModel;
import com.app.freshspin.driver.retrofit.model.NotificationModel;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;

import java.util.ArrayList;

/**
 * Lists the stored driver's notifications; the server marks them read once listed.
 */
public class NotificationsActivity extends AppCompatActivity {

    ActivityNotificationsBinding binding;
    NotificationListingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        binding.imgLeftToolbar.setOnClickListener(v -> onBackPressed());
        binding.rvNotificationsActivity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationListingAdapter(this, new ArrayList<>());
        binding.rvNotificationsActivity.setAdapter(adapter);
        getNotifications();
    }

    private void getNotifications() {
        if (!Utility.isInternetAvailable(this)) {
            Utility.snackBarShow(this, getString(R.string.noNetwrok));
            return;
        }
        ((FreshspinDriver) getApplication()).getApiTask().getNotificationList(new MyPref(this).getUserData().getUser_id(),
                new ApiCallback<NotificationListModel>(this, 4, new OnApiCallListerner() {
                    @Override
                    public void onSuccess(int requestCode, int resultCode, Object message) {
                        // A reply of another type, or a null list, counts as no notifications, so
                        // showList always gets a non-null list.
                        ArrayList<NotificationModel> list = null;
                        if (message instanceof NotificationListModel) {
                            list = ((NotificationListModel) message).getNotification();
                        }
                        showList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    public void onError(int requestCode, int resultCode, String message) {
                        // An error is shown as an empty list, with no error message of its own.
                        showList(new ArrayList<>());
                    }
                }, true));
    }

    /**
     * Shows the rows, or the "no notifications" text in place of the list when there are none.
     */
    private void showList(ArrayList<NotificationModel> list) {
        adapter.setItems(list);
        // After each call exactly one of the list and the empty-state text is visible.
        binding.rvNotificationsActivity.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvNotificationsActivityNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
