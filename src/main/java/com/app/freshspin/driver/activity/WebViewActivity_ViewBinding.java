/*
 * Connects the click on the WebViewActivity toolbar image to its back method and undoes that on
 * unbind. The one-argument constructor searches the window's decor view. Unbind drops the target
 * and the listener, and a second call throws.
 */
package com.app.freshspin.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.freshspin.driver.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View imgToolbarView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id and names the back method in its
    // message.
    view = Utils.findRequiredView(source, R.id.img_WebViewActivity_Toolbar, "method 'back'");
    imgToolbarView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap runs back
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgToolbarView.setOnClickListener(null);
    imgToolbarView = null;
  }
}
