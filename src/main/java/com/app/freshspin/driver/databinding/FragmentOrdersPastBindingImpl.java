/*
 * Finds the past-orders views by id once, at construction, and hands them to
 * FragmentOrdersPastBinding, keeping the root RelativeLayout privately. With no variables and no
 * observed fields, a rebind does nothing but reset the dirty flag.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

/**
 * Concrete binding for fragment_orders_past; the layout has no variables, so it only maps its views.
 */
public class FragmentOrdersPastBindingImpl extends FragmentOrdersPastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers for the four views that have ids; slot 0 is kept for the root, which is why
   * mapBindings gets a length of 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_OrdersPastFragment, 1);
    sViewsWithIds.put(R.id.rv_OrdersPastFragment, 2);
    sViewsWithIds.put(R.id.tv_OrdersPastFragment_noData, 3);
    sViewsWithIds.put(R.id.pb_OrdersPastFragment, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * -1 sets every bit, so the binding reports pending work until executeBindings sets it to zero.
   */
  private long mDirtyFlags = -1L;
  public FragmentOrdersPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentOrdersPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass's parameter order: the progress bar from slot 4 comes
    // first, and the refresh layout from slot 1 comes third.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can ever make the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
