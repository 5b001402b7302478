/*
 * Holds the three views that ChangePasswordActivity reads; the constructor sets each one once from
 * the views the implementation mapped.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_change_password layout: the new and confirm password fields and the
 * submit text.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editChangepasswordactivityConfirmPassword;

  @NonNull
  public final EditText editChangepasswordactivityNewPassword;

  @NonNull
  public final TextView tvChangePasswordActivitySubmit;

  /**
   * The parameters follow the field order, confirm field before new password, and the
   * implementation passes its mapped views in that same order. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editChangepasswordactivityConfirmPassword, EditText
      editChangepasswordactivityNewPassword, TextView tvChangePasswordActivitySubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editChangepasswordactivityConfirmPassword = editChangepasswordactivityConfirmPassword;
    this.editChangepasswordactivityNewPassword = editChangepasswordactivityNewPassword;
    this.tvChangePasswordActivitySubmit = tvChangePasswordActivitySubmit;
  }
}
