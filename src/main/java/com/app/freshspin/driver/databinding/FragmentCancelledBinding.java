/*
 * Gives the cancelled-orders tab typed access to four views, one of them a SwipyRefreshLayout from
 * an outside library rather than the platform, so callers drive the refresh gesture and list
 * without id lookups.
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
 * Binding for the fragment_cancelled layout: the pull-to-refresh list of cancelled orders, its
 * empty-state text and progress bar.
 */
public abstract class FragmentCancelledBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbCancelledFragment;

  @NonNull
  public final RecyclerView rvCancelledFragment;

  /**
   * Its type comes from an outside library, so the subclass's cast needs that library on the
   * classpath.
   */
  @NonNull
  public final SwipyRefreshLayout srlCancelledFragment;

  @NonNull
  public final TextView tvCancelledFragmentNoData;

  /**
   * Views are stored as supplied by the subclass; the first three arguments go straight to the
   * base class.
   */
  protected FragmentCancelledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbCancelledFragment, RecyclerView rvCancelledFragment, SwipyRefreshLayout
      srlCancelledFragment, TextView tvCancelledFragmentNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbCancelledFragment = pbCancelledFragment;
    this.rvCancelledFragment = rvCancelledFragment;
    this.srlCancelledFragment = srlCancelledFragment;
    this.tvCancelledFragmentNoData = tvCancelledFragmentNoData;
  }
}
