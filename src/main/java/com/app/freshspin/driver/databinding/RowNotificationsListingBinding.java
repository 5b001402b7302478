/*
 * Gives callers direct, final references to the views of the row_notifications_listing layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Each inflate or bind overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). That sibling hands R.layout.row_notifications_listing to
 * ViewDataBinding, which builds the concrete binding. The view fields are set once in the
 * constructor, so callers read them instead of calling findViewById.
 */
package com.app.freshspin.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

public abstract class RowNotificationsListingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNotificationView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewRownotificaitonlisting;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields, and the view
   * arguments are stored as given.
   */
  protected RowNotificationsListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNotificationView, TextView tvMsg, TextView tvTime,
      View viewRownotificaitonlisting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotificationView = llNotificationView;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.viewRownotificaitonlisting = viewRownotificaitonlisting;
  }

  @NonNull
  public static RowNotificationsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, the usual choice when an adapter creates rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNotificationsListingBinding>inflateInternal(inflater, R.layout.row_notifications_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row without parent layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<RowNotificationsListingBinding>inflateInternal(inflater, R.layout.row_notifications_listing, null, false, component);
  }

  public static RowNotificationsListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNotificationsListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // row_notifications_listing.
    return (RowNotificationsListingBinding)bind(component, view, R.layout.row_notifications_listing);
  }
}
