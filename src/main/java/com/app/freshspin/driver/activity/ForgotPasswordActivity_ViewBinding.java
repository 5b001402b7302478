/*
 * Links the back icon and the submit view of ForgotPasswordActivity to its goback and forgot
 * methods, and can detach them again. The one-argument constructor searches the activity's decor
 * view, so the layout must already be set. unbind may be called only once; after that the view and
 * target references are null.
 */
package com.app.freshspin.driver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.freshspin.driver.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0900ef;

  private View view7f090208;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy, and names the method in the
    // message so a layout mismatch fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.img_left_Toolbar, "method 'goback'");
    view7f0900ef = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so one quick double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotPassActivity_forgotPass, "method 'forgot'");
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the flag for live bindings, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
