/*
 * Maps the views of one past-order list row: the root RelativeLayout, an inner RelativeLayout, an
 * image and the date-time text. The root itself goes into the superclass as the field relative, so
 * there is no separate root field. As in the other bindings, executeBindings only clears the dirty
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
 * Concrete binding for row_past_orders; the layout has no variables, so it only maps its views.
 */
public class RowPastOrdersBindingImpl extends RowPastOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 1 to 3 are for the inner layout, the image and the date-time text; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_row_PastOrderFragment, 1);
    sViewsWithIds.put(R.id.iv_row_past_order, 2);
    sViewsWithIds.put(R.id.tv_row_PastOrderFragment_date_time, 3);
  }

  /**
   * Starts as -1, so a new row binding reports pending work until its first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public RowPastOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowPastOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root, passed second; it becomes the field relative, which is why the tag
    // is cleared through that field below.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.relative.setTag(null);
    setRootTag(root);
    // A row binding is marked dirty at creation, like the screen bindings.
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
