/*
 * Keeps the reschedule screen's views as final references: an ImageView and three TextViews, two
 * named for the time values and one named for submit.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_reschedule: back icon, the two time fields and the submit button.
 */
public abstract class ActivityRescheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeftToolbar;

  @NonNull
  public final TextView tvRescheduleFromTime;

  @NonNull
  public final TextView tvRescheduleSubmit;

  @NonNull
  public final TextView tvRescheduleToTime;

  /**
   * Arguments arrive in field-name order, so the submit view sits between the two time views here,
   * matching neither screen nor slot order.
   */
  protected ActivityRescheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeftToolbar, TextView tvRescheduleFromTime, TextView tvRescheduleSubmit,
      TextView tvRescheduleToTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftToolbar = imgLeftToolbar;
    this.tvRescheduleFromTime = tvRescheduleFromTime;
    this.tvRescheduleSubmit = tvRescheduleSubmit;
    this.tvRescheduleToTime = tvRescheduleToTime;
  }
}
