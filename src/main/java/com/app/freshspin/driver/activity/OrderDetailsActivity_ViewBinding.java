/*
 * Connects four clickable views in OrderDetailsActivity's layout to its goBack, pickUpOrder,
 * goToMap and callCustomer methods. The constructor finds each view by id and attaches a
 * debouncing listener that forwards taps to the activity. unbind detaches every listener and drops
 * all references, and it may be called only once.
 */
package com.app.freshspin.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.freshspin.driver.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Each view is kept so unbind can remove its listener later.
   */
  private View view2131230937;

  private View view2131231433;

  private View view2131231434;

  private View view2131231441;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the string names the method, for
    // the error message.
    view = Utils.findRequiredView(source, R.id.img_orderdetailsactivity_back, "method 'goBack'");
    view2131230937 = view;
    // DebouncingOnClickListener ignores a second tap arriving in the same moment, so one quick
    // double tap cannot send two status changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_orderdetailsactivity_pickuptheorder, "method 'pickUpOrder'");
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_orderdetailsactivity_startnavigation, "method 'goToMap'");
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_orderdetailsactivity_phoneNo, "method 'callCustomer'");
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
  }
}
