/*
 * Signs a driver in with email and password. When the local checks pass and a connection exists,
 * the credentials go to the login API. On success the returned user and its notification status
 * are saved to MyPref. The driver is then sent, in a fresh task, to ChangePasswordActivity or
 * HomeActivity depending on the screen code. A link opens ForgotPasswordActivity on top of this
 * screen.
 */
package com.app.freshspin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityLoginBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.User;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.Utility;

public class LoginActivity extends AppCompatActivity {

    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Binding has to follow setContentView, because the click wiring searches the inflated
        // views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_LoginActivity_forgotPass)
    public void forgotPass() {
        Intent i = new Intent(this, ForgotPasswordActivity.class);
        startActivity(i);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so one message shows: empty
     * email, bad email, empty password, then a password under six characters. For example, "abc12"
     * (length 5) gets the too-short message and "abc123" passes. The password is not trimmed, so
     * spaces count toward the length.
     */
    private boolean setValidation() {

        if (binding.editOginactivtyEmail.getText().toString().equals("")) {

            Utility.showErrorMessage(binding.getRoot(), getString(R.string.please_enter_your_email_address));
            return false;

        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.editOginactivtyEmail.getText().toString()).matches()) {

            Utility.showErrorMessage(binding.getRoot(), getString(R.string.please_enter_valid_email_address));


            return false;
        } else if (binding.editOginactivtyPassword.getText().toString().equals("")) {

            Utility.showErrorMessage(binding.getRoot(), getString(R.string.please_enter_password));
            return false;
        } else if (binding.editOginactivtyPassword.getText().toString().length() < 6) {
            Utility.showErrorMessage(binding.getRoot(), getString(R.string.password_cannot_be_less_than_six_characters));

            return false;
        }


        return true;
    }


    @OnClick(R.id.tv_LoginActivity_signIn)
    public void signIn() {


        Utility.hideKeyboard(this);

        if (setValidation()) {

            if(Utility.isInternetAvailable(this))
            {

                ((FreshspinDriver)getApplication()).getApiTask().login(binding.editOginactivtyEmail.getText().toString()
                        , binding.editOginactivtyPassword.getText().toString(), new ApiCallback<User>(LoginActivity.this, 1, new OnApiCallListerner() {
                            @Override
                            public void onSuccess(int requestCode, int resultCode, Object message) {
                                if(message instanceof User)
                                {
                                    final User user = (User) message;
                                    // The user is saved before navigating, so HomeActivity's
                                    // getUserData finds it in onCreate.
                                    new MyPref(LoginActivity.this).setUserData(user);
                                    new MyPref(LoginActivity.this).setData(MyPref.Keys.NOTIFICATION_STATUS, user.getNotification_status());
                                    // A screen code of "111" routes to ChangePasswordActivity and
                                    // any other value to HomeActivity. equals is called on the
                                    // code, so the response must carry a non-null one.
                                    if(user.getScreen_code().equals("111")){
                                        // NEW_TASK with CLEAR_TASK empties the back stack, so
                                        // pressing back on the next screen leaves the app instead
                                        // of returning to login.
                                        startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class)
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }else{
                                        startActivity(new Intent(LoginActivity.this, HomeActivity.class)
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }

                                }
                            }

                            @Override
                            public void onError(int requestCode, int resultCode, String message) {
                                // The server's error text is shown and both fields keep their
                                // input for another try.
                                Utility.showErrorMessage(binding.getRoot(), message);

                            }
                        }, true));


            }

        }


    }

}
