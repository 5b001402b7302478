/*
 * Wires five views of HomeActivity to their handler methods and removes those listeners in unbind:
 * the three bottom tabs, the notification icon and the map icon. Each one uses a
 * DebouncingOnClickListener, which ignores taps that come before it re-arms, so a double tap does
 * not open a screen twice. The one-argument constructor searches the decor view, and HomeActivity
 * calls ButterKnife.bind right after setContentView so the views exist.
 */
package com.app.freshspin.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.freshspin.driver.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f090112;

  private View view7f090113;

  private View view7f090111;

  private View view7f0900ed;

  private View view7f0900ec;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The orders tab listener must be in place before HomeActivity.setupViewPager calls
    // performClick on it. Without it, that call would not reach clickOrders and no tab would start
    // highlighted.
    view = Utils.findRequiredView(source, R.id.linear_HomeActivity_order, "method 'clickOrders'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_HomeActivity_profile, "method 'clickProfile'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_HomeActivity_more, "method 'clickMore'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_FilterActivity_notify, "method 'openNotification'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotification();
      }
    });
    // The map icon forwards to map(), which opens the location screen only once a fix has filled
    // lat.
    view = Utils.findRequiredView(source, R.id.img_FilterActivity_map, "method 'map'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.map();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first and checked on entry, so unbind works once and throws on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through these anonymous listeners.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
