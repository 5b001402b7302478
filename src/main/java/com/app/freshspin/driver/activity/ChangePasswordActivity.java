/*
 * Checks the two password fields on the device, then sends the new password for the stored user
 * through the application's single ApiTask. A click on the submit text drives the whole flow: hide
 * the keyboard, validate, check the network, then call the server. Only a User in the success
 * reply is acted on; it overwrites the stored user before home opens.
 */
package com.app.freshspin.driver.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityChangePasswordBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.User;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;

/**
 * Asks a driver signed in for the first time (screen code "111") for a new password; on success
 * stores the returned user and replaces the task with home.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        binding.tvChangePasswordActivitySubmit.setOnClickListener(v -> submit());
    }

    /**
     * Returns true for a new password of at least 6 characters that the confirm field repeats,
     * reporting only the first failure.
     */
    private boolean setValidation() {
        // The checks run in a fixed order and stop at the first failure. An empty field gets its
        // own message before the length rule is tried. So "abc12" (5 characters) fails on length,
        // and the confirm field is never compared.
        String password = binding.editChangepasswordactivityNewPassword.getText().toString();
        if (password.equals("")) {
            Utility.showErrorMessage(binding.getRoot(), getString(R.string.please_enter_new_password));
            return false;
        } else if (password.length() < 6) {
            Utility.showErrorMessage(binding.getRoot(), getString(R.string.password_cannot_be_less_than_six_characters));
            return false;
        } else if (!password.equals(binding.editChangepasswordactivityConfirmPassword.getText().toString())) {
            Utility.showErrorMessage(binding.getRoot(), getString(R.string.password_does_not_match));
            return false;
        }
        return true;
    }

    private void submit() {
        // The keyboard is hidden before validation, so it is hidden even when a check fails.
        Utility.hideKeyboard(this);
        if (!setValidation()) {
            return;
        }
        // The network is checked after validation, so a driver who is offline and has bad input
        // sees the input error, not the network one.
        if (!Utility.isInternetAvailable(this)) {
            Utility.snackBarShow(this, getString(R.string.noNetwrok));
            return;
        }
        ((FreshspinDriver) getApplication()).getApiTask().change_password(new MyPref(this).getUserData().getUser_id(),
                binding.editChangepasswordactivityNewPassword.getText().toString(),
                new ApiCallback<User>(this, 3, new OnApiCallListerner() {
                    @Override
                    public void onSuccess(int requestCode, int resultCode, Object message) {
                        // A reply that is not a User is ignored and the screen stays as it is.
                        if (message instanceof User) {
                            new MyPref(ChangePasswordActivity.this).setUserData((User) message);
                            // NEW_TASK together with CLEAR_TASK starts home as the only activity
                            // in a fresh task, so Back from home cannot return to this screen.
                            startActivity(new Intent(ChangePasswordActivity.this, HomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    }

                    @Override
                    public void onError(int requestCode, int resultCode, String message) {
                        // The screen stays open so the driver can try again.
                        Utility.showErrorMessage(binding.getRoot(), message);
                    }
                }, true));
    }
}
