/*
 * Gives the profile screen typed access to its photo, its name text and the e-mail and mobile
 * fields. The fields are final and are assigned once, in the constructor, from views that
 * FragmentProfileBindingImpl looks up by id.
 */
package com.app.freshspin.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_profile: photo, name, e-mail and mobile of the stored user.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circularProfileActivityProfile;

  @NonNull
  public final EditText etProfileFragmentEmail;

  @NonNull
  public final EditText etProfileFragmentMobile;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in the order the fields are declared; _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circularProfileActivityProfile, EditText etProfileFragmentEmail,
      EditText etProfileFragmentMobile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProfileActivityProfile = circularProfileActivityProfile;
    this.etProfileFragmentEmail = etProfileFragmentEmail;
    this.etProfileFragmentMobile = etProfileFragmentMobile;
    this.tvName = tvName;
  }
}
