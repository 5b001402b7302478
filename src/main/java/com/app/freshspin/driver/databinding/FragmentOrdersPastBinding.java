/*
 * Holds the four views of the past-orders screen as final public fields, set once in the
 * constructor from views the subclass has already looked up. Callers reach the list, its
 * pull-to-refresh wrapper, the no-data text and the progress bar through these fields.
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
 * Binding for fragment_orders_past: the refreshable list, its empty text and progress bar.
 */
public abstract class FragmentOrdersPastBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbOrdersPastFragment;

  @NonNull
  public final RecyclerView rvOrdersPastFragment;

  @NonNull
  public final SwipyRefreshLayout srlOrdersPastFragment;

  @NonNull
  public final TextView tvOrdersPastFragmentNoData;

  /**
   * _localFieldCount goes on to ViewDataBinding as the number of observed fields; the subclass
   * passes 0.
   */
  protected FragmentOrdersPastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbOrdersPastFragment, RecyclerView rvOrdersPastFragment,
      SwipyRefreshLayout srlOrdersPastFragment, TextView tvOrdersPastFragmentNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbOrdersPastFragment = pbOrdersPastFragment;
    this.rvOrdersPastFragment = rvOrdersPastFragment;
    this.srlOrdersPastFragment = srlOrdersPastFragment;
    this.tvOrdersPastFragmentNoData = tvOrdersPastFragmentNoData;
  }
}
