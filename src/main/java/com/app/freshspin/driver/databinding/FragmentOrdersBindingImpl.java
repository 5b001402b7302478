/*
 * Collects the orders screen's views into the typed fields of FragmentOrdersBinding: three tab
 * headers (each a row, a label and an underline) and the pager. The constructor looks the views up
 * once through mapBindings and then marks the binding dirty. executeBindings only clears that
 * mark, because the layout binds no variables and observes no fields.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

/**
 * Concrete binding for fragment_orders; the layout has no variables, so it only maps its views.
 */
public class FragmentOrdersBindingImpl extends FragmentOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives each view with an id its slot in the bindings array; slot 0 is the root, so the ids take
   * slots 1 to 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llUpcoming, 1);
    sViewsWithIds.put(R.id.txtUpcoming, 2);
    sViewsWithIds.put(R.id.viewUpcoming, 3);
    sViewsWithIds.put(R.id.llPast, 4);
    sViewsWithIds.put(R.id.txtPast, 5);
    sViewsWithIds.put(R.id.viewPast, 6);
    sViewsWithIds.put(R.id.llCancelled, 7);
    sViewsWithIds.put(R.id.txtCancelled, 8);
    sViewsWithIds.put(R.id.viewCancelled, 9);
    sViewsWithIds.put(R.id.viewpager_OrdersFragment, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set so the binding counts as pending before its first executeBindings;
   * invalidateAll narrows this to one bit, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;
  public FragmentOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the length of the bindings array: the root plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields. The views are passed in the superclass's parameter order,
    // not slot order: llCancelled sits in slot 7, so bindings[7] comes first and bindings[1]
    // third.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[3]
        , (com.app.freshspin.driver.utils.CustomViewPager) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag nonzero and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings has run once.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
