/*
 * Holds three views of the notifications screen as final references fixed at construction, so
 * callers fill the RecyclerView and switch the empty-case text without id lookups.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the activity_notifications layout: the back arrow, the notification list and its
 * empty-state text.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeftToolbar;

  @NonNull
  public final RecyclerView rvNotificationsActivity;

  @NonNull
  public final TextView tvNotificationsActivityNoData;

  /**
   * The leading three arguments go to the base class; the three views come already found by the
   * subclass and are stored as given.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeftToolbar, RecyclerView rvNotificationsActivity, TextView
      tvNotificationsActivityNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftToolbar = imgLeftToolbar;
    this.rvNotificationsActivity = rvNotificationsActivity;
    this.tvNotificationsActivityNoData = tvNotificationsActivityNoData;
  }
}
