/*
 * Maps the root and ten views with ids into an 11-slot array, then passes them to the base
 * constructor in that constructor's field order. The layout has no variables, so the rebind cycle
 * only sets and clears a dirty flag.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

/**
 * Concrete binding for activity_home; the layout has no variables, so it only maps its views.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes follow the order below, starting at 1 because 0 is the root; the base constructor
    // takes the views in a different order.
    sViewsWithIds.put(R.id.toolbar_HomeActivity, 1);
    sViewsWithIds.put(R.id.tv_HomeActivity_notiCount, 2);
    sViewsWithIds.put(R.id.viewPagernew_HomeActivity, 3);
    sViewsWithIds.put(R.id.linear_HomeActivity_order, 4);
    sViewsWithIds.put(R.id.iv_HomeActivity_orders, 5);
    sViewsWithIds.put(R.id.tv_HomeActivity_orders, 6);
    sViewsWithIds.put(R.id.iv_HomeActivity_profile, 7);
    sViewsWithIds.put(R.id.tv_HomeActivity_profile, 8);
    sViewsWithIds.put(R.id.iv_HomeActivity_more, 9);
    sViewsWithIds.put(R.id.tv_HomeActivity_more, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is picked by index to fit the base parameter list. The first,
    // ivHomeActivityMore, is bindings[9] because R.id.iv_HomeActivity_more got index 9 above. The
    // last, the ViewPager, is bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    // The root LinearLayout at index 0, kept here because the base class has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag the mapper checked; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind requested.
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
      // True from construction (-1) or after invalidateAll (0x1) until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id.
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
      // No view takes a bound value, so zeroing the flags completes the rebind.
      mDirtyFlags = 0;
    }
  }
}
