/*
 * Holds the ten views with ids from the home layout as public final fields, each set once by the
 * constructor. The parameters run in field-name order, not layout order. The implementation must
 * therefore pass each mapped view into the slot with the matching type and name; this class only
 * stores them. _localFieldCount goes straight to ViewDataBinding.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for activity_home: toolbar with the notification badge, the tab pager and the
 * bottom tab bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeActivityMore;

  @NonNull
  public final ImageView ivHomeActivityOrders;

  @NonNull
  public final ImageView ivHomeActivityProfile;

  @NonNull
  public final LinearLayout linearHomeActivityOrder;

  @NonNull
  public final RelativeLayout toolbarHomeActivity;

  @NonNull
  public final TextView tvHomeActivityMore;

  /**
   * The text view for the notification count shown in the toolbar.
   */
  @NonNull
  public final TextView tvHomeActivityNotiCount;

  @NonNull
  public final TextView tvHomeActivityOrders;

  @NonNull
  public final TextView tvHomeActivityProfile;

  /**
   * The pager that hosts the home pages.
   */
  @NonNull
  public final ViewPager viewPagernewHomeActivity;

  /**
   * Several parameter types repeat: three ImageViews and four TextViews. A swapped pair of the
   * same type would still compile, so the argument order must match the field assignments below.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeActivityMore, ImageView ivHomeActivityOrders,
      ImageView ivHomeActivityProfile, LinearLayout linearHomeActivityOrder,
      RelativeLayout toolbarHomeActivity, TextView tvHomeActivityMore,
      TextView tvHomeActivityNotiCount, TextView tvHomeActivityOrders,
      TextView tvHomeActivityProfile, ViewPager viewPagernewHomeActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeActivityMore = ivHomeActivityMore;
    this.ivHomeActivityOrders = ivHomeActivityOrders;
    this.ivHomeActivityProfile = ivHomeActivityProfile;
    this.linearHomeActivityOrder = linearHomeActivityOrder;
    this.toolbarHomeActivity = toolbarHomeActivity;
    this.tvHomeActivityMore = tvHomeActivityMore;
    this.tvHomeActivityNotiCount = tvHomeActivityNotiCount;
    this.tvHomeActivityOrders = tvHomeActivityOrders;
    this.tvHomeActivityProfile = tvHomeActivityProfile;
    this.viewPagernewHomeActivity = viewPagernewHomeActivity;
  }
}
