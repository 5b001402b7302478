/*
 * Declares the order-details screen's views as final references assigned once in the constructor,
 * so screen code fills labels, reads the weight entry and reaches the containers directly.
 * Nineteen views are held: one EditText, one ImageView, three LinearLayout containers and fourteen
 * TextViews. The concrete subclass finds each view and supplies it in this constructor's parameter
 * order.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_order_details: the order's fields, the weight entry and the
 * navigation/status bar.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * The only EditText of the nineteen; every other field is a display view or a container.
   */
  @NonNull
  public final EditText edOrdeeDetailEnterWeight;

  @NonNull
  public final ImageView imgOrderdetailsactivity;

  /**
   * Typed as LinearLayout, so these three containers expose layout methods without a cast.
   */
  @NonNull
  public final LinearLayout llOrderDetailClothesWeight;

  @NonNull
  public final LinearLayout llOrderDetailNavigation;

  @NonNull
  public final LinearLayout llWeightView;

  @NonNull
  public final TextView tvOrderDetailLocTitle;

  /**
   * tvOrderDetailTitle and tvOrderDetailLocTitle share the TextView type with the txt fields, so
   * only their names tell them apart.
   */
  @NonNull
  public final TextView tvOrderDetailTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * The txtOrderdetailsactivity fields are plain TextViews; which view fills each is decided by
   * the subclass's slot mapping, not by their order here.
   */
  @NonNull
  public final TextView txtOrderdetailsactivityBookingDate;

  @NonNull
  public final TextView txtOrderdetailsactivityBookingid;

  @NonNull
  public final TextView txtOrderdetailsactivityCustomerName;

  @NonNull
  public final TextView txtOrderdetailsactivityPhoneNo;

  @NonNull
  public final TextView txtOrderdetailsactivityPickupAddress;

  @NonNull
  public final TextView txtOrderdetailsactivityPickupDate;

  @NonNull
  public final TextView txtOrderdetailsactivityPickupTime;

  @NonNull
  public final TextView txtOrderdetailsactivityPickuptheorder;

  @NonNull
  public final TextView txtOrderdetailsactivityTotal;

  @NonNull
  public final TextView txtOrderdetailsactivityWashCharge;

  @NonNull
  public final TextView txtOrderdetailsactivityWashType;

  /**
   * Parameters follow field names alphabetically rather than screen order, so a caller must match
   * each view to its name; swapping two TextView arguments would still compile yet bind the wrong
   * labels.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edOrdeeDetailEnterWeight, ImageView imgOrderdetailsactivity,
      LinearLayout llOrderDetailClothesWeight, LinearLayout llOrderDetailNavigation,
      LinearLayout llWeightView, TextView tvOrderDetailLocTitle, TextView tvOrderDetailTitle,
      TextView tvWeight, TextView txtOrderdetailsactivityBookingDate,
      TextView txtOrderdetailsactivityBookingid, TextView txtOrderdetailsactivityCustomerName,
      TextView txtOrderdetailsactivityPhoneNo, TextView txtOrderdetailsactivityPickupAddress,
      TextView txtOrderdetailsactivityPickupDate, TextView txtOrderdetailsactivityPickupTime,
      TextView txtOrderdetailsactivityPickuptheorder, TextView txtOrderdetailsactivityTotal,
      TextView txtOrderdetailsactivityWashCharge, TextView txtOrderdetailsactivityWashType) {
    // The base class keeps the binding component, root view and count of observed fields; the
    // assignments below only store references.
    super(_bindingComponent, _root, _localFieldCount);
    this.edOrdeeDetailEnterWeight = edOrdeeDetailEnterWeight;
    this.imgOrderdetailsactivity = imgOrderdetailsactivity;
    this.llOrderDetailClothesWeight = llOrderDetailClothesWeight;
    this.llOrderDetailNavigation = llOrderDetailNavigation;
    this.llWeightView = llWeightView;
    this.tvOrderDetailLocTitle = tvOrderDetailLocTitle;
    this.tvOrderDetailTitle = tvOrderDetailTitle;
    this.tvWeight = tvWeight;
    this.txtOrderdetailsactivityBookingDate = txtOrderdetailsactivityBookingDate;
    this.txtOrderdetailsactivityBookingid = txtOrderdetailsactivityBookingid;
    this.txtOrderdetailsactivityCustomerName = txtOrderdetailsactivityCustomerName;
    this.txtOrderdetailsactivityPhoneNo = txtOrderdetailsactivityPhoneNo;
    this.txtOrderdetailsactivityPickupAddress = txtOrderdetailsactivityPickupAddress;
    this.txtOrderdetailsactivityPickupDate = txtOrderdetailsactivityPickupDate;
    this.txtOrderdetailsactivityPickupTime = txtOrderdetailsactivityPickupTime;
    this.txtOrderdetailsactivityPickuptheorder = txtOrderdetailsactivityPickuptheorder;
    this.txtOrderdetailsactivityTotal = txtOrderdetailsactivityTotal;
    this.txtOrderdetailsactivityWashCharge = txtOrderdetailsactivityWashCharge;
    this.txtOrderdetailsactivityWashType = txtOrderdetailsactivityWashType;
  }
}
