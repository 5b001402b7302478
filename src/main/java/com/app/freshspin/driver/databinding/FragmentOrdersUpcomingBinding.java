/*
 * Exposes the upcoming-orders screen's list, its refresh wrapper, its no-data text and its
 * progress bar as final public fields. They are assigned once, in the constructor, from views that
 * the generated subclass finds by id, and callers use them directly to show rows or loading state.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binding for fragment_orders_upcoming: the refreshable list, its empty text and progress bar.
 */
public abstract class FragmentOrdersUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbOrdersUpcomingFragment;

  @NonNull
  public final RecyclerView rvOrdersUpcomingFragment;

  @NonNull
  public final SwipyRefreshLayout srlOrdersUpcomingFragment;

  @NonNull
  public final TextView tvOrdersUpcomingFragmentNoData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks;
   * FragmentOrdersUpcomingBindingImpl passes 0.
   */
  protected FragmentOrdersUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbOrdersUpcomingFragment, RecyclerView rvOrdersUpcomingFragment,
      SwipyRefreshLayout srlOrdersUpcomingFragment, TextView tvOrdersUpcomingFragmentNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbOrdersUpcomingFragment = pbOrdersUpcomingFragment;
    this.rvOrdersUpcomingFragment = rvOrdersUpcomingFragment;
    this.srlOrdersUpcomingFragment = srlOrdersUpcomingFragment;
    this.tvOrdersUpcomingFragmentNoData = tvOrdersUpcomingFragmentNoData;
  }
}
