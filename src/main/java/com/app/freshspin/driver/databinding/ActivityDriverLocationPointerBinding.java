package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_driver_location_pointer layout: the back arrow; the map is a
 * fragment, found through the fragment manager.
 */
public abstract class ActivityDriverLocationPointerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeftToolbar;

  protected ActivityDriverLocationPointerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeftToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftToolbar = imgLeftToolbar;
  }
}
