/*
 * Lets a driver ask for a password reset by email. onCreate sets the layout through data binding
 * and then binds the click handlers. Tapping the submit view hides the keyboard and checks the
 * email field locally. Only when that check passes and a connection exists is the address sent to
 * the forgot-password API. A success shows the server's message and closes the screen; an error is
 * shown against the root view and the screen stays open.
 */
package com.app.freshspin.driver.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.databinding.ActivityForgotPasswordBinding;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.BaseModel;
import com.app.freshspin.driver.utils.Utility;

public class ForgotPasswordActivity extends AppCompatActivity {


    ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because the binding looks its
        // views up in the window's decor view and throws if they are not there yet.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_left_Toolbar)
    public void goback() {
        onBackPressed();
    }

    @OnClick(R.id.tv_forgotPassActivity_forgotPass)
    public void forgot() {

        Utility.hideKeyboard(this);

        // On a failed check nothing more happens here, since setValidation has already shown its
        // own message.
        if(setValidation()) {

            if(Utility.isInternetAvailable(this))
            {

                ((FreshspinDriver)getApplication()).getApiTask().forgot_password(
                        binding.editFogotpasswordactivityEmail.getText().toString(),new ApiCallback<BaseModel>(ForgotPasswordActivity.this, 2, new OnApiCallListerner() {
                            @Override
                            public void onSuccess(int requestCode, int resultCode, Object message) {
                                // Only a BaseModel payload is acted on; any other type leaves the
                                // screen open with no feedback.
                                if(message instanceof BaseModel)
                                {
                                    final BaseModel response = (BaseModel) message;
                                    Toast.makeText(ForgotPasswordActivity.this, response.getResponse_msg(), Toast.LENGTH_SHORT).show();
                                    // Closing the activity returns the driver to whichever screen
                                    // opened it, such as the login screen.
                                    finish();

                                }
                            }

                            @Override
                            public void onError(int requestCode, int resultCode, String message) {

                                // The error text from the callback is shown as-is, and the typed
                                // email is kept so it can be corrected and sent again.
                                Utility.showErrorMessage(binding.getRoot(), message);


                            }
                        }
                        , true));


            }

        }

    }

    private boolean setValidation() {

        if (binding.editFogotpasswordactivityEmail.getText().toString().equals("")) {

             Utility.showErrorMessage(binding.getRoot(), getString(R.string.please_enter_your_email_address));
            return false;

        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.editFogotpasswordactivityEmail.getText().toString()).matches()) {

            Utility.showErrorMessage(binding.getRoot(), getString(R.string.please_enter_valid_email_address));


            return false;
        }


        return true;
    }


}
