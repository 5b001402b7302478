/*
 * Exposes the single e-mail field; the constructor sets it once from the view the implementation
 * mapped.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_forgot_password: the e-mail field of the reset request.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editFogotpasswordactivityEmail;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editFogotpasswordactivityEmail) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFogotpasswordactivityEmail = editFogotpasswordactivityEmail;
  }
}
