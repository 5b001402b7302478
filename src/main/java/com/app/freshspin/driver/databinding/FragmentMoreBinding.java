/*
 * Exposes the more tab's four rows as final TextViews set once at construction, so screen code
 * reaches each row directly.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_more layout: the four rows of the more tab.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoreFragmentAboutUs;

  /**
   * Same type as the other rows; only its name marks it as the logout entry.
   */
  @NonNull
  public final TextView tvMoreFragmentLogout;

  @NonNull
  public final TextView tvMoreFragmentPrivacy;

  @NonNull
  public final TextView tvMoreFragmentTerms;

  /**
   * Argument order is alphabetical by field name, which here also matches slot order 1 to 4 in the
   * subclass.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMoreFragmentAboutUs, TextView tvMoreFragmentLogout, TextView
      tvMoreFragmentPrivacy, TextView tvMoreFragmentTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoreFragmentAboutUs = tvMoreFragmentAboutUs;
    this.tvMoreFragmentLogout = tvMoreFragmentLogout;
    this.tvMoreFragmentPrivacy = tvMoreFragmentPrivacy;
    this.tvMoreFragmentTerms = tvMoreFragmentTerms;
  }
}
