/*
 * Holds the web page screen's header text, WebView and progress bar as final references set once,
 * so screen code can load pages and show loading state without id lookups.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_web_view: page header, web view and its progress bar.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pgbWebViewActivity;

  @NonNull
  public final TextView tvWebViewActivityHeader;

  @NonNull
  public final WebView webviewWebViewActivity;

  /**
   * Parameters follow field names, so the progress bar comes first though its slot number is the
   * highest.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pgbWebViewActivity, TextView tvWebViewActivityHeader,
      WebView webviewWebViewActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgbWebViewActivity = pgbWebViewActivity;
    this.tvWebViewActivityHeader = tvWebViewActivityHeader;
    this.webviewWebViewActivity = webviewWebViewActivity;
  }
}
