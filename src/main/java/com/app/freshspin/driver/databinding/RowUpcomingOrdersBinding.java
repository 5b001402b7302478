/*
 * Gives callers typed, final references to the twenty-three views of the row_upcoming_orders
 * layout, among them a SwipeLayout and the cancel and reschedule texts. Static inflate and bind
 * overloads create or attach the binding. Those without a component forward to versions passing
 * DataBindingUtil.getDefaultComponent(), which call ViewDataBinding with
 * R.layout.row_upcoming_orders. The constructor only stores the views it receives, so the concrete
 * subclass decides which found view lands in each field.
 */
package com.app.freshspin.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;
import com.daimajia.swipe.SwipeLayout;

public abstract class RowUpcomingOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRowPastOrder;

  @NonNull
  public final LinearLayout linearRowUpcomingJobtype;

  @NonNull
  public final LinearLayout llWeightView;

  /**
   * Typed as LinearLayout, so code treating it as a RelativeLayout will not compile.
   */
  @NonNull
  public final LinearLayout relative;

  /**
   * Also a LinearLayout, unlike the other rl-prefixed fields, which are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlDelete;

  /**
   * Same field names as in RowPastOrdersBinding, but these refer to views inside this row and are
   * unrelated instances.
   */
  @NonNull
  public final RelativeLayout rlRowPastOrderFragment;

  @NonNull
  public final RelativeLayout rlUpComing;

  /**
   * Reached through the SwipeLayout type from the com.daimajia.swipe library, so callers can use
   * its swipe API on this field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvOrderSatus;

  @NonNull
  public final TextView tvOrderStatusTop;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvRawDate;

  @NonNull
  public final TextView tvRawTime;

  @NonNull
  public final TextView tvRowOrderNo;

  @NonNull
  public final TextView tvRowPastOrderFragmentDateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWashCharge;

  @NonNull
  public final TextView tvWashType;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtReshedule;

  /**
   * Parameters come in field-name order, not layout order. Fifteen of them are TextViews, so
   * swapping two such arguments would still compile yet point fields at the wrong views.
   */
  protected RowUpcomingOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRowPastOrder, LinearLayout linearRowUpcomingJobtype, LinearLayout llWeightView,
      LinearLayout relative, LinearLayout rlDelete, RelativeLayout rlRowPastOrderFragment,
      RelativeLayout rlUpComing, SwipeLayout swipeLayout, TextView tvAddress, TextView tvJobTitle,
      TextView tvOrderSatus, TextView tvOrderStatusTop, TextView tvOrderTotal, TextView tvRawDate,
      TextView tvRawTime, TextView tvRowOrderNo, TextView tvRowPastOrderFragmentDateTime,
      TextView tvStatus, TextView tvWashCharge, TextView tvWashType, TextView tvWeight,
      TextView txtCancel, TextView txtReshedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRowPastOrder = ivRowPastOrder;
    this.linearRowUpcomingJobtype = linearRowUpcomingJobtype;
    this.llWeightView = llWeightView;
    this.relative = relative;
    this.rlDelete = rlDelete;
    this.rlRowPastOrderFragment = rlRowPastOrderFragment;
    this.rlUpComing = rlUpComing;
    this.swipeLayout = swipeLayout;
    this.tvAddress = tvAddress;
    this.tvJobTitle = tvJobTitle;
    this.tvOrderSatus = tvOrderSatus;
    this.tvOrderStatusTop = tvOrderStatusTop;
    this.tvOrderTotal = tvOrderTotal;
    this.tvRawDate = tvRawDate;
    this.tvRawTime = tvRawTime;
    this.tvRowOrderNo = tvRowOrderNo;
    this.tvRowPastOrderFragmentDateTime = tvRowPastOrderFragmentDateTime;
    this.tvStatus = tvStatus;
    this.tvWashCharge = tvWashCharge;
    this.tvWashType = tvWashType;
    this.tvWeight = tvWeight;
    this.txtCancel = txtCancel;
    this.txtReshedule = txtReshedule;
  }

  @NonNull
  public static RowUpcomingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root lend layout parameters without adding the row, which suits
    // adapter row creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUpcomingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUpcomingOrdersBinding>inflateInternal(inflater, R.layout.row_upcoming_orders, root, attachToRoot, component);
  }

  @NonNull
  public static RowUpcomingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUpcomingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the row gets no parent layout parameters until something attaches
    // it.
    return ViewDataBinding.<RowUpcomingOrdersBinding>inflateInternal(inflater, R.layout.row_upcoming_orders, null, false, component);
  }

  public static RowUpcomingOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUpcomingOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from row_upcoming_orders.
    return (RowUpcomingOrdersBinding)bind(component, view, R.layout.row_upcoming_orders);
  }
}
