/*
 * Holds the orders tab's views as final references set once: three LinearLayout headers, each
 * paired with a TextView and a plain View, plus a CustomViewPager for the pages, so screen code
 * can restyle headers and switch pages without id lookups.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.utils.CustomViewPager;

/**
 * Binding for fragment_orders: the three sub-tab headers with their underlines, and the pager.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancelled;

  @NonNull
  public final LinearLayout llPast;

  @NonNull
  public final LinearLayout llUpcoming;

  @NonNull
  public final TextView txtCancelled;

  @NonNull
  public final TextView txtPast;

  @NonNull
  public final TextView txtUpcoming;

  /**
   * Typed only as View, so these three expose nothing beyond base view methods such as visibility
   * and background.
   */
  @NonNull
  public final View viewCancelled;

  @NonNull
  public final View viewPast;

  @NonNull
  public final View viewUpcoming;

  /**
   * The app's own pager type, so the subclass's cast needs that exact class.
   */
  @NonNull
  public final CustomViewPager viewpagerOrdersFragment;

  /**
   * Parameters are alphabetical by field name, which here groups them: the three containers, then
   * the labels, then the plain views, then the pager.
   */
  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCancelled, LinearLayout llPast, LinearLayout llUpcoming,
      TextView txtCancelled, TextView txtPast, TextView txtUpcoming, View viewCancelled,
      View viewPast, View viewUpcoming, CustomViewPager viewpagerOrdersFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancelled = llCancelled;
    this.llPast = llPast;
    this.llUpcoming = llUpcoming;
    this.txtCancelled = txtCancelled;
    this.txtPast = txtPast;
    this.txtUpcoming = txtUpcoming;
    this.viewCancelled = viewCancelled;
    this.viewPast = viewPast;
    this.viewUpcoming = viewUpcoming;
    this.viewpagerOrdersFragment = viewpagerOrdersFragment;
  }
}
