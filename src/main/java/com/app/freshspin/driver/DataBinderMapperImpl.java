/*
 * Resolves the app's data-bound layouts to their binding classes. A static block registers each
 * layout id with its name and a constructor reference, and the lookups read those two tables.
 * getDataBinder checks the root view's tag against the registered name before it builds a binding.
 * getLayoutId works the other way, from a tag back to a layout id. Both tables are filled once
 * when the class loads, because add is private and only the static block calls it, and after that
 * they are only read.
 */
package com.app.freshspin.driver;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.databinding.ActivityChangePasswordBindingImpl;
import com.app.freshspin.driver.databinding.ActivityDriverLocationPointerBindingImpl;
import com.app.freshspin.driver.databinding.ActivityForgotPasswordBindingImpl;
import com.app.freshspin.driver.databinding.ActivityHomeBindingImpl;
import com.app.freshspin.driver.databinding.ActivityLoginBindingImpl;
import com.app.freshspin.driver.databinding.ActivityNotificationsBindingImpl;
import com.app.freshspin.driver.databinding.ActivityOrderDetailsBindingImpl;
import com.app.freshspin.driver.databinding.ActivityRescheduleBindingImpl;
import com.app.freshspin.driver.databinding.ActivityWebViewBindingImpl;
import com.app.freshspin.driver.databinding.FragmentCancelledBindingImpl;
import com.app.freshspin.driver.databinding.FragmentMoreBindingImpl;
import com.app.freshspin.driver.databinding.FragmentOrdersBindingImpl;
import com.app.freshspin.driver.databinding.FragmentOrdersPastBindingImpl;
import com.app.freshspin.driver.databinding.FragmentOrdersUpcomingBindingImpl;
import com.app.freshspin.driver.databinding.FragmentProfileBindingImpl;
import com.app.freshspin.driver.databinding.RowNotificationsListingBindingImpl;
import com.app.freshspin.driver.databinding.RowPastOrdersBindingImpl;
import com.app.freshspin.driver.databinding.RowUpcomingOrdersBindingImpl;

/**
 * Maps each data-bound layout of the app to its binding class. A layout's root must carry the
 * tag "layout/&lt;layout name&gt;_0", as the generated mapper checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Matches the two-argument constructor of each generated binding class, so
   * ActivityLoginBindingImpl::new and the others can all be stored and called the same way.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Maps a layout id to its layout name; the name is the middle part of the root tag the lookups
   * expect.
   */
  private static final SparseArray<String> NAMES = new SparseArray<>();
  /**
   * Maps a layout id to its factory; add always fills this alongside NAMES, so a key present in
   * one table is present in the other.
   */
  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

  static {
    add(R.layout.activity_change_password, "activity_change_password", ActivityChangePasswordBindingImpl::new);
    add(R.layout.activity_driver_location_pointer, "activity_driver_location_pointer", ActivityDriverLocationPointerBindingImpl::new);
    add(R.layout.activity_forgot_password, "activity_forgot_password", ActivityForgotPasswordBindingImpl::new);
    add(R.layout.activity_home, "activity_home", ActivityHomeBindingImpl::new);
    add(R.layout.activity_login, "activity_login", ActivityLoginBindingImpl::new);
    add(R.layout.activity_notifications, "activity_notifications", ActivityNotificationsBindingImpl::new);
    add(R.layout.activity_order_details, "activity_order_details", ActivityOrderDetailsBindingImpl::new);
    add(R.layout.activity_reschedule, "activity_reschedule", ActivityRescheduleBindingImpl::new);
    add(R.layout.activity_web_view, "activity_web_view", ActivityWebViewBindingImpl::new);
    add(R.layout.fragment_cancelled, "fragment_cancelled", FragmentCancelledBindingImpl::new);
    add(R.layout.fragment_more, "fragment_more", FragmentMoreBindingImpl::new);
    add(R.layout.fragment_orders, "fragment_orders", FragmentOrdersBindingImpl::new);
    add(R.layout.fragment_orders_past, "fragment_orders_past", FragmentOrdersPastBindingImpl::new);
    add(R.layout.fragment_orders_upcoming, "fragment_orders_upcoming", FragmentOrdersUpcomingBindingImpl::new);
    add(R.layout.fragment_profile, "fragment_profile", FragmentProfileBindingImpl::new);
    add(R.layout.row_notifications_listing, "row_notifications_listing", RowNotificationsListingBindingImpl::new);
    add(R.layout.row_past_orders, "row_past_orders", RowPastOrdersBindingImpl::new);
    add(R.layout.row_upcoming_orders, "row_upcoming_orders", RowUpcomingOrdersBindingImpl::new);
  }

  /**
   * A repeated layout id would replace the earlier entry in both tables at once, so they stay in
   * step.
   */
  private static void add(int layoutId, String name, Factory factory) {
    NAMES.put(layoutId, name);
    FACTORIES.put(layoutId, factory);
  }

  /**
   * Returns null for a layout id this mapper never registered. For a registered id, the root's tag
   * must equal the built string exactly; for R.layout.activity_login that is
   * "layout/activity_login_0". A missing tag throws RuntimeException, and any other value throws
   * IllegalArgumentException naming both. Only then is the factory called, and FACTORIES.get
   * cannot return null here because add filled it under the same key.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return FACTORIES.get(layoutId).create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root.
    return null;
  }

  /**
   * Scans every registered name in turn, rebuilding each tag string, and returns the first layout
   * id whose tag matches. A null or unmatched tag yields 0. For "layout/fragment_more_0" the scan
   * stops at the fragment_more entry and returns R.layout.fragment_more.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag != null) {
      for (int i = 0; i < NAMES.size(); i++) {
        if (("layout/" + NAMES.valueAt(i) + "_0").equals(tag)) {
          return NAMES.keyAt(i);
        }
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The only BR id is _all (0); no layout declares variables.
    return localId == 0 ? "_all" : null;
  }
}
