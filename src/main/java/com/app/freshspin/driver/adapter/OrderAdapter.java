/*
 * Lists a driver's orders inside HomeActivity, one data-bound row per OrderModel, with order
 * number, pickup or drop-off window, price, weight, wash type, total and a status label. The three
 * flags fixed at construction tell which list the adapter serves: isPast and isCacelled are passed
 * to the details screen, and isUpcoming sets swipe before the status decides it. Tapping a row
 * opens OrderDetailsActivity. The reschedule view opens RescheduleActivity with the order's local
 * and UTC windows. The cancel view removes the row at once and then calls the order_cancel API,
 * whose success reports back through onDelete.
 */
package com.app.freshspin.driver.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.activity.OrderDetailsActivity;
import com.app.freshspin.driver.activity.RescheduleActivity;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.RowUpcomingOrdersBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.retrofit.model.OrderModel;
import com.app.freshspin.driver.utils.DateUtils;
import com.app.freshspin.driver.utils.Logger;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.StringUtils;
import com.app.freshspin.driver.utils.Utility;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {
    /**
     * Used as the Context for strings and colors, for getApplication to reach the API, for
     * snackbars and for starting activities.
     */
    private HomeActivity context;
    private ArrayList<OrderModel> orderModels;
    private boolean isUpcoming = false, isPast = false, isCacelled = false;
    /**
     * Called only after the server confirms a cancel with a BaseModel result.
     */
    private onDelete delete;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowUpcomingOrdersBinding binding;

        public MyViewHolder(RowUpcomingOrdersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The tint is set once per holder rather than per bind, since it never depends on the
            // order.
            binding.ivRowPastOrder.setColorFilter(Color.parseColor("#00A8CB"));
        }
    }

    public OrderAdapter(HomeActivity context, ArrayList<OrderModel> orderModels, boolean isUpcoming, boolean isPast,boolean isCancelled, onDelete delete) {
        this.context = context;
        this.orderModels = orderModels;
        this.isUpcoming = isUpcoming;
        this.isPast = isPast;
        this.isCacelled = isCancelled;
        this.delete = delete;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowUpcomingOrdersBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_upcoming_orders, parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (isUpcoming) {
            holder.binding.swipeLayout.setSwipeEnabled(true);
        } else {
            holder.binding.swipeLayout.setSwipeEnabled(false);
        }

        if (StringUtils.isNotEmpty(orderModels.get(position).getOrder_id())) {
            holder.binding.tvRowOrderNo.setText(context.getString(R.string._orderNo) + orderModels.get(position).getOrder_id());
        }

        // Orders still heading to pickup show the pickup window. Every other status, picked_up
        // included, shows the drop-off window. Times are reformatted from yyyy-MM-dd HH:mm:ss to
        // hh:mm a, so 14:30:00 gives 02:30 PM, and the date pattern begins with a space.
        if (orderModels.get(position).getStatus().equalsIgnoreCase("driver_assigned_pickup") ||
                orderModels.get(position).getStatus().equalsIgnoreCase("out_for_pickup")) {

            String date = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", " MMM dd, yyyy", orderModels.get(position).getPickup_from());
            String timeFrom = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", orderModels.get(position).getPickup_from());
            String timeTo = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", orderModels.get(position).getPickup_to());

            holder.binding.tvRawDate.setText(date);
            holder.binding.tvRawTime.setText(timeFrom + " - " + timeTo);
            holder.binding.tvOrderSatus.setText(context.getString(R.string.pickup_date_time));
        } else {
            String date = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", " MMM dd, yyyy", orderModels.get(position).getDropoff_from());
            String timeFrom = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", orderModels.get(position).getDropoff_from());
            String timeTo = DateUtils.changeDateFormat("yyyy-MM-dd HH:mm:ss", "hh:mm a", orderModels.get(position).getDropoff_to());
            holder.binding.tvRawDate.setText(date);
            holder.binding.tvRawTime.setText(timeFrom + " - " + timeTo);
            holder.binding.tvOrderSatus.setText(context.getString(R.string.dropoff_loc));
        }
        // The per-pound price shows only for wash_and_fold orders with a price.
        if (StringUtils.isNotEmpty(orderModels.get(position).getWash_fold_price())) {
            if (StringUtils.isNotEmpty(orderModels.get(position).getOrder_type())) {
                if (orderModels.get(position).getOrder_type().equalsIgnoreCase("wash_and_fold")) {
                    holder.binding.tvWashCharge.setVisibility(View.VISIBLE);
                    // A price of 12.50 gives "$12.50/" followed by the _pound string. INVISIBLE
                    // rather than GONE keeps the space, so the row layout does not shift.
                    holder.binding.tvWashCharge.setText("$" + orderModels.get(position).getWash_fold_price() + "/" + context.getString(R.string._pound));
                } else {
                    holder.binding.tvWashCharge.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.binding.tvWashCharge.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.tvWashCharge.setVisibility(View.INVISIBLE);
        }

        // Weight is optional; when it is empty its whole block is removed with GONE.
        if (StringUtils.isNotEmpty(orderModels.get(position).getWeight())) {
            holder.binding.llWeightView.setVisibility(View.VISIBLE);
            holder.binding.tvWeight.setText(orderModels.get(position).getWeight() + " " + context.getString(R.string.pound));
        } else {
            holder.binding.llWeightView.setVisibility(View.GONE);
        }

        // An unknown or empty order type shows as an empty wash type.
        holder.binding.tvWashType.setText(getWashTypeFromID(orderModels.get(position).getOrder_type()));
        // dolor_ is a format string, and the order total fills its argument.
        holder.binding.tvOrderTotal.setText(context.getString(R.string.dolor_, orderModels.get(position).getOrder_total()));
        setOrderStatus(orderModels.get(position).getStatus(), holder.binding.tvStatus, holder.binding.tvOrderStatusTop, holder.binding.tvJobTitle, holder.binding.rlUpComing);
        // The listeners read the row's current position, which stays right after an earlier row
        // is removed; a row on its way out has none and ignores the tap.
        holder.binding.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // isPast and isCacelled come from the constructor, not from the order, so the
                // details screen learns which list the tap came from.
                context.startActivity(new Intent(context, OrderDetailsActivity.class)
                        .putExtra("user_id", new MyPref(context).getUserData().getUser_id())
                        .putExtra("order_id", orderModels.get(position).getOrder_id())
                        .putExtra("isPast", isPast)
                        .putExtra("isCacelled", isCacelled));
            }
        });

        holder.binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // The id is read before removeItem, because the removal shifts later orders up and
                // position would then point at the next order.
                String orderId = orderModels.get(position).getOrder_id();
                removeItem(position);
                // The row is already gone when the request is sent. On an error or with no
                // network, only a message is shown.
                callOrderCancelService(orderId);
            }
        });

        holder.binding.txtReshedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // picked_up counts as pickup here, unlike the window shown on the row. All other
                // statuses reschedule the drop-off.
                String status = ((orderModels.get(position).getStatus().equalsIgnoreCase("driver_assigned_pickup")) || (orderModels.get(position).getStatus().equalsIgnoreCase("out_for_pickup")) || (orderModels.get(position).getStatus().equalsIgnoreCase("picked_up"))) ? "pickup" : "dropoff";

                // The receiving screen must read these exact key strings.
                context.startActivity(new Intent(context, RescheduleActivity.class)
                        .putExtra("user_id", new MyPref(context).getUserData().getUser_id())
                        .putExtra("order_id", orderModels.get(position).getOrder_id())
                        .putExtra("status", status)
                        .putExtra("pickup_from", orderModels.get(position).getPickup_from())
                        .putExtra("pickup_to", orderModels.get(position).getPickup_to())
                        .putExtra("pickup_from_utc", orderModels.get(position).getUtc_pickup_from())
                        .putExtra("pickup_to_utc", orderModels.get(position).getUtc_pickup_to())
                        .putExtra("dropff_from", orderModels.get(position).getDropoff_from())
                        .putExtra("dropoff_to", orderModels.get(position).getDropoff_to())
                        .putExtra("dropff_from_utc", orderModels.get(position).getUtc_dropoff_from())
                        .putExtra("dropoff_to_utc", orderModels.get(position).getUtc_dropoff_to())

                );
            }
        });

        // This overrides the isUpcoming choice made at the start of the bind. Swipe ends up on
        // only for driver_assigned_pickup and driver_assigned_dropoff, whichever list the adapter
        // serves.
        if (orderModels.get(position).getStatus().equalsIgnoreCase("driver_assigned_pickup") ||
                orderModels.get(position).getStatus().equalsIgnoreCase("driver_assigned_dropoff")) {
            holder.binding.swipeLayout.setSwipeEnabled(true);
        } else {
            holder.binding.swipeLayout.setSwipeEnabled(false);
        }
    }

    /**
     * Request code 9 tags this call in ApiCallback. Without a connection nothing is sent, and a
     * snackbar shows instead.
     */
    private void callOrderCancelService(String orderId) {
        if (Utility.isInternetAvailable(context)) {
            ((FreshspinDriver) context.getApplication()).getApiTask()
                    .order_cancel(new MyPref(context).getUserData().getUser_id(), orderId,
                            new ApiCallback<>(context, 9,
                                    new OnApiCallListerner() {
                                        @Override
                                        public void onSuccess(int requestCode, int resultCode, Object result) {
                                            // Only a BaseModel result counts as success. Its
                                            // response message is toasted, and then onDelete
                                            // fires.
                                            if (result instanceof BaseModel) {
                                                BaseModel baseModel = (BaseModel) result;
                                                Toast.makeText(context, baseModel.getResponse_msg(), Toast.LENGTH_SHORT).show();
                                                delete.delete();

                                            }
                                        }

                                        @Override
                                        public void onError(int requestCode, int resultCode, String error) {
                                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                        }
                                    }));
        } else {
            Utility.snackBarShow(context, context.getString(R.string.noNetwrok));
        }
    }

    /**
     * The position must be a valid index. notifyItemRemoved animates only this row and moves later
     * rows' adapter positions down by one, which the click listeners rely on.
     */
    public void removeItem(int position) {
        Logger.d("position" + position + "===" + orderModels.size());
        orderModels.remove(position);
        Logger.d("position" + orderModels.size());
        notifyItemRemoved(position);
    }


    @Override
    public int getItemCount() {
        return orderModels.size();
    }


    /**
     * No notify call is made here, so the caller must tell RecyclerView about the new list itself.
     */
    public void setItems(ArrayList<OrderModel> orderModels) {
        this.orderModels = orderModels;
    }

    // Shows the status label and row background for the given order status
    private void setOrderStatus(String status, TextView tvStatus, TextView tvOrderStatusTop, TextView tvJobTitle, RelativeLayout relative) {
        // Statuses not listed in the switch leave the views as they were on the recycled row,
        // but for the background, which starts from the layout's white.
        relative.setBackgroundColor(context.getResources().getColor(R.color.white));
        if (StringUtils.isNotEmpty(status)) {
            switch (status) {
                // picked_up and driver_assigned_pickup share the pickup label and the color_DEF3FF
                // background.
                case "picked_up":
                case "driver_assigned_pickup":
                    tvOrderStatusTop.setText(context.getString(R.string.pickup));
                    tvStatus.setVisibility(View.GONE);
                    relative.setBackgroundColor(context.getResources().getColor(R.color.color_DEF3FF));
                    tvOrderStatusTop.setVisibility(View.VISIBLE);
                    tvJobTitle.setVisibility(View.VISIBLE);
                    break;
                // These cases keep the white background set above.
                case "out_for_pickup":
                    tvOrderStatusTop.setText(context.getString(R.string.outForPickup));
                    tvStatus.setVisibility(View.GONE);
                    tvOrderStatusTop.setVisibility(View.VISIBLE);
                    tvJobTitle.setVisibility(View.VISIBLE);
                    break;
                case "out_for_delivery":
                    tvOrderStatusTop.setText(context.getString(R.string.outForDelivery));
                    tvStatus.setVisibility(View.GONE);
                    tvOrderStatusTop.setVisibility(View.VISIBLE);
                    tvJobTitle.setVisibility(View.VISIBLE);
                    break;
                // Finished states hide the top label and the job title and show a colored status
                // text instead.
                case "cancelled":
                    tvStatus.setText(context.getString(R.string.cancelled));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_error));
                    tvStatus.setVisibility(View.VISIBLE);
                    tvOrderStatusTop.setVisibility(View.GONE);
                    tvJobTitle.setVisibility(View.GONE);
                    break;
                case "completed":
                    tvStatus.setText(context.getString(R.string.completed));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_00A405));
                    tvStatus.setVisibility(View.VISIBLE);
                    tvOrderStatusTop.setVisibility(View.GONE);
                    tvJobTitle.setVisibility(View.GONE);
                    break;
                case "driver_assigned_dropoff":
                case "dry_cleaned":
                case "washed":
                    relative.setBackgroundColor(context.getResources().getColor(R.color.color_F7F7F7));
                    tvOrderStatusTop.setText(context.getString(R.string.dropoff));
                    tvStatus.setVisibility(View.GONE);
                    tvOrderStatusTop.setVisibility(View.VISIBLE);
                    tvJobTitle.setVisibility(View.VISIBLE);
                    break;
                // This case falls into default, which only breaks, so nothing more happens.
                case "pending":
                    tvStatus.setText(context.getString(R.string.pending));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_00457C));
                    tvStatus.setVisibility(View.VISIBLE);
                    tvOrderStatusTop.setVisibility(View.GONE);
                    tvJobTitle.setVisibility(View.GONE);
                default:
                    break;
            }
        }
    }

    /**
     * Maps the server's order_type to a display string. Any other value, or a null or empty one,
     * gives an empty string.
     */
    private String getWashTypeFromID(String order_type) {
        String washType = "";
        if (StringUtils.isNotEmpty(order_type)) {
            switch (order_type) {
                case "wash_and_fold":
                    washType = context.getString(R.string.wash_and_fold);
                    break;
                case "dry_clean":
                    washType = context.getString(R.string.dry_clean);
                    break;
                default:
                    break;
            }
        }
        return washType;
    }

    /**
     * Implemented by the list's owner and called once for each cancel the server confirms.
     */
    public interface onDelete {
        void delete();
    }
}
