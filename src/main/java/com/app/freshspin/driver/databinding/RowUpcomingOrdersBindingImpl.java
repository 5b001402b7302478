/*
 * Concrete binding for the upcoming-order row. It finds the row's 23 views in one pass, using a
 * static table from view id to array slot. It then hands them to the parent constructor in that
 * class's parameter order, tags the root and marks itself dirty. No variables or expressions are
 * bound, so later passes only clear the dirty flag; the swipe, cancel and reschedule behaviour is
 * not handled here.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

public class RowUpcomingOrdersBindingImpl extends RowUpcomingOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 22, and slot 0 is the root SwipeLayout, which needs no entry. A new
    // id-bearing view needs a fresh slot number, a larger count in the constructor and a matching
    // argument.
    sViewsWithIds.put(R.id.rl_delete, 1);
    sViewsWithIds.put(R.id.txtCancel, 2);
    sViewsWithIds.put(R.id.txtReshedule, 3);
    sViewsWithIds.put(R.id.rl_UpComing, 4);
    sViewsWithIds.put(R.id.relative, 5);
    sViewsWithIds.put(R.id.linear_row_upcoming_jobtype, 6);
    sViewsWithIds.put(R.id.tv_JobTitle, 7);
    sViewsWithIds.put(R.id.tv_OrderStatusTop, 8);
    sViewsWithIds.put(R.id.tv_row_orderNo, 9);
    sViewsWithIds.put(R.id.tv_row_PastOrderFragment_date_time, 10);
    sViewsWithIds.put(R.id.rl_row_PastOrderFragment, 11);
    sViewsWithIds.put(R.id.iv_row_past_order, 12);
    sViewsWithIds.put(R.id.tv_WashType, 13);
    sViewsWithIds.put(R.id.tv_WashCharge, 14);
    sViewsWithIds.put(R.id.ll_weightView, 15);
    sViewsWithIds.put(R.id.tv_Weight, 16);
    sViewsWithIds.put(R.id.tv_OrderTotal, 17);
    sViewsWithIds.put(R.id.tv_Status, 18);
    sViewsWithIds.put(R.id.tvAddress, 19);
    sViewsWithIds.put(R.id.tv_orderSatus, 20);
    sViewsWithIds.put(R.id.tv_raw_date, 21);
    sViewsWithIds.put(R.id.tv_raw_time, 22);
  }

  /**
   * -1 marks every bit set, so the binding reports pending work until the flag is overwritten.
   */
  private long mDirtyFlags = -1L;
  public RowUpcomingOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 equals the 22 id slots plus the root slot 0; a smaller count would leave higher slots
    // unmapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private RowUpcomingOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, the first argument
    // is ivRowPastOrder, read from slot 12, which the table assigns to R.id.iv_row_past_order. A
    // wrong index fails with ClassCastException only when the types differ; otherwise it binds the
    // wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.daimajia.swipe.SwipeLayout) bindings[0]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The marker tag is removed from the root SwipeLayout before setRootTag stores this binding on
    // root.
    this.swipeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag in use; hasPendingBindings reports true until executeBindings sets
      // it back to 0.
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
    // Accepts any variableId and returns true without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag inside the lock shared with hasPendingBindings and invalidateAll; no
    // view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
