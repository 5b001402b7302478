/*
 * Finds the layout's views by id once, in mapBindings, and hands them to the base class. With no
 * variables, its rebind cycle only sets and clears a dirty flag.
 */
package com.app.freshspin.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.freshspin.driver.R;

/**
 * Concrete binding for activity_change_password; no variables, it only maps its views.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets an index into the bindings array; index 0 is the root, so the three ids take 1
    // to 3.
    sViewsWithIds.put(R.id.edit_changepasswordactivity_confirmPassword, 1);
    sViewsWithIds.put(R.id.edit_changepasswordactivity_newPassword, 2);
    sViewsWithIds.put(R.id.tv_ChangePasswordActivity_submit, 3);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means there are no observable fields to watch. bindings[1] goes
    // first because the base constructor takes the confirm field first.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // setTag(null) above clears the root's plain tag, which held the layout tag the mapper
    // checked. setRootTag then records this binding on the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view takes a bound value, so clearing the flags is all a rebind does.
      mDirtyFlags = 0;
    }
  }
}
