/*
 * Builds the cancelled-orders binding from one scan of the inflated tree for four ids, casts the
 * found views into the base class and tags the root with this binding. Slot 0 is cast to
 * RelativeLayout here. Rebinds only reset the lock-guarded dirty flag.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

/**
 * Concrete binding for fragment_cancelled; no variables, it only maps its views.
 */
public class FragmentCancelledBindingImpl extends FragmentCancelledBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow the same order as the base constructor's parameters, so the casts read
    // slots in sequence.
    sViewsWithIds.put(R.id.pb_CancelledFragment, 1);
    sViewsWithIds.put(R.id.rv_CancelledFragment, 2);
    sViewsWithIds.put(R.id.srl_CancelledFragment, 3);
    sViewsWithIds.put(R.id.tv_CancelledFragment_noData, 4);
  }

  private long mDirtyFlags = -1L;
  public FragmentCancelledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 is slot 0 plus the four id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCancelledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
      // Returns under the lock, so the read sees the latest value written by invalidateAll or
      // executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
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
      mDirtyFlags = 0;
    }
  }
}
