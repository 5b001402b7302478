/*
 * Connects the forgot-password link and the sign-in button of LoginActivity to forgotPass and
 * signIn through debouncing listeners, and detaches them in unbind. The views are found in the
 * activity's decor view, so binding must follow setContentView.
 */
package com.app.freshspin.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.freshspin.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0901f0;

  private View view7f0901f1;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_LoginActivity_forgotPass, "method 'forgotPass'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_LoginActivity_signIn, "method 'signIn'");
    view7f0901f1 = view;
    // Debouncing means taps that arrive before the listener re-arms are dropped, so a quick double
    // tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
  }
}
