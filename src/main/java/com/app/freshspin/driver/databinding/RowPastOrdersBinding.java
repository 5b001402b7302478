/*
 * Exposes the four views of the row_past_orders layout as final fields, with static inflate and
 * bind entry points for that layout. Overloads without a component forward to ones that pass
 * DataBindingUtil.getDefaultComponent(). Those overloads then delegate to ViewDataBinding with
 * R.layout.row_past_orders, so all six factories yield a binding tied to that one layout. The
 * constructor only stores the views it is handed, leaving view lookup to whichever subclass
 * ViewDataBinding creates.
 */
package com.app.freshspin.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

public abstract class RowPastOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRowPastOrder;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout rlRowPastOrderFragment;

  @NonNull
  public final TextView tvRowPastOrderFragmentDateTime;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observed fields, and
   * the four views are kept as passed in.
   */
  protected RowPastOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRowPastOrder, RelativeLayout relative, RelativeLayout rlRowPastOrderFragment,
      TextView tvRowPastOrderFragmentDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRowPastOrder = ivRowPastOrder;
    this.relative = relative;
    this.rlRowPastOrderFragment = rlRowPastOrderFragment;
    this.tvRowPastOrderFragmentDateTime = tvRowPastOrderFragmentDateTime;
  }

  @NonNull
  public static RowPastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only provides layout parameters and the caller must add
    // the row itself, as a list adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPastOrdersBinding>inflateInternal(inflater, R.layout.row_past_orders, root, attachToRoot, component);
  }

  @NonNull
  public static RowPastOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the inflated row carries no parent layout parameters until
    // it is attached.
    return ViewDataBinding.<RowPastOrdersBinding>inflateInternal(inflater, R.layout.row_past_orders, null, false, component);
  }

  public static RowPastOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPastOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast to this type, so the view must have been inflated from
    // row_past_orders.
    return (RowPastOrdersBinding)bind(component, view, R.layout.row_past_orders);
  }
}
