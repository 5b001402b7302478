/*
 * Shows notifications in a RecyclerView, one data-bound row per NotificationModel, with its
 * message and how long ago it arrived. The adapter keeps the caller's list by reference and reads
 * it at bind time. setItems swaps in a new list and redraws every row. Each bind rewrites every
 * view it touches, so a recycled row carries nothing over from its last use.
 */
package com.app.freshspin.driver.adapter;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.databinding.RowNotificationsListingBinding;
import com.app.freshspin.driver.retrofit.model.NotificationModel;
import com.app.freshspin.driver.utils.DateUtils;
import com.app.freshspin.driver.utils.StringUtils;

import java.util.ArrayList;

public class NotificationListingAdapter extends RecyclerView.Adapter<NotificationListingAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which is held as given, not
     * copied.
     */
    private ArrayList<NotificationModel> list = new ArrayList<>();

    public NotificationListingAdapter(Context context, ArrayList<NotificationModel> list) {
        this.context = context;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowNotificationsListingBinding binding;

        public MyViewHolder(RowNotificationsListingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowNotificationsListingBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_notifications_listing, parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Only the first row shows this view; the else branch hides it again on a recycled row
        // that was once first.
        if (position == 0) {
            holder.binding.viewRownotificaitonlisting.setVisibility(View.VISIBLE);
        } else {
            holder.binding.viewRownotificaitonlisting.setVisibility(View.GONE);
        }

        // An empty message or date clears the text a recycled row kept from its last bind.
        if (StringUtils.isNotEmpty(list.get(position).getMessage())) {
            holder.binding.tvMsg.setText(list.get(position).getMessage());
        } else {
            holder.binding.tvMsg.setText("");
        }

        if (StringUtils.isNotEmpty(list.get(position).getDate())) {
            // The stored date is read as UTC and converted to local time, and the current local
            // time is formatted in the same yyyy-MM-dd HH:mm:ss pattern; DateUtils turns the pair
            // into the elapsed-time text. The android.icu date classes need API level 24 or later.
            String timefromnow = DateUtils.calculateTimeBetweenTwoDates(DateUtils.convertUTCtoLocalTimeZone(list.get(position).getDate(), "yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()), false);

            holder.binding.tvTime.setText(timefromnow);
        } else {
            holder.binding.tvTime.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItems(ArrayList<NotificationModel> list) {
        this.list = list;
        // Every row is rebound, since no per-item change is tracked.
        notifyDataSetChanged();
    }
}
