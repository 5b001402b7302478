/*
 * Exposes the sign-in layout's two text fields as final, non-null view references, so screen code
 * reads input through them rather than looking views up by id.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_login: the e-mail and password fields of the sign-in screen.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText editOginactivtyEmail;

  @NonNull
  public final EditText editOginactivtyPassword;

  /**
   * Both views arrive already found by the subclass and are stored once.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editOginactivtyEmail, EditText editOginactivtyPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editOginactivtyEmail = editOginactivtyEmail;
    this.editOginactivtyPassword = editOginactivtyPassword;
  }
}
