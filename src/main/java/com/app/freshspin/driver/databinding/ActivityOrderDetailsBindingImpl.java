/*
 * Builds the order-details binding from a single scan of the inflated view tree: a table maps each
 * of nineteen ids to an array slot, the scan fills those slots, and the private constructor casts
 * each slot to the type the base class expects. The root is then tagged with this binding and a
 * first rebind is queued. Since the class keeps no variables, each rebind only clears the dirty
 * flag.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

/**
 * Concrete binding for activity_order_details; the layout has no variables, so it only maps its views.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run 1 to 19 with no gaps or repeats; the constructor relies on these exact
    // numbers, so renumbering an entry means changing its cast too.
    sViewsWithIds.put(R.id.img_orderdetailsactivity, 1);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_customerName, 2);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_phoneNo, 3);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_bookingid, 4);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_bookingDate, 5);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_washType, 6);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_washCharge, 7);
    sViewsWithIds.put(R.id.ll_weightView, 8);
    sViewsWithIds.put(R.id.tv_Weight, 9);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_total, 10);
    sViewsWithIds.put(R.id.tv_orderDetail_title, 11);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_pickupDate, 12);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_pickupTime, 13);
    sViewsWithIds.put(R.id.tv_orderDetail_locTitle, 14);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_pickupAddress, 15);
    sViewsWithIds.put(R.id.ll_orderDetail_clothesWeight, 16);
    sViewsWithIds.put(R.id.ed_ordeeDetail_enterWeight, 17);
    sViewsWithIds.put(R.id.ll_orderDetail_navigation, 18);
    sViewsWithIds.put(R.id.txt_orderdetailsactivity_pickuptheorder, 19);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 20 is slot 0, the root layout, plus nineteen id slots; it must stay one more than
    // the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 17, the EditText, comes
    // first and slot 1, the ImageView, second; a slot holding a view of another type fails here
    // with ClassCastException at runtime.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[17]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // The root layout comes from slot 0; its tag is cleared before setRootTag stores this binding
    // on root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind runs after the lock is released, so scheduling the rebind never happens while
    // holding it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write with, so a flag set
      // on another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, since the class keeps no variable fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields passed to super, no change callback is expected; false means no
    // rebind is queued.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag without touching any view, so after the first rebind hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
