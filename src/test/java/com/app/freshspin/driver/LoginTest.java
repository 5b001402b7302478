/*
 * Robolectric tests of the sign-in, forgot-password and change-password screens, run against the
 * shared server. They check that valid credentials store the user and open home, and that server
 * rejections show the server's own text. Local validation reports only the first failing check.
 * Each screen is driven through its views, and the helper methods return once a snackbar, a
 * started activity or finishing shows the outcome.
 */
package com.app.freshspin.driver;

import android.widget.EditText;

import com.app.freshspin.driver.activity.ChangePasswordActivity;
import com.app.freshspin.driver.activity.ForgotPasswordActivity;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.activity.LoginActivity;
import com.app.freshspin.driver.utils.MyPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.app.freshspin.driver.server.ApiStandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTestBase {

    /**
     * Each call builds a fresh LoginActivity, fills both fields and taps sign in. It returns once
     * either a snackbar or a started activity shows the outcome. peekNextStartedActivity leaves
     * the intent in place for nextStarted().
     */
    private LoginActivity submit(String email, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_oginactivty_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_oginactivty_password)).setText(password);
        login.findViewById(R.id.tv_LoginActivity_signIn).performClick();
        waitUntil(() -> snackbar(login) != null || shadowOf(app).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void signInOpensHomeAndStoresTheUser() {
        submit(DRIVER1_EMAIL, DRIVER1_PASSWORD);
        assertEquals(DRIVER1_ID, new MyPref(app).getUserData().getUser_id());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverRejectionShowsItsMessageAndCode111OpensChangePassword() {
        // A wrong password must show the server's message, start nothing and store no user id.
        assertEquals("Invalid e-mail address or password", snackbar(submit(DRIVER1_EMAIL, "secret")));
        assertNull(nextStarted());
        assertNull(new MyPref(app).getUserData().getUser_id());
        // The second driver's valid credentials are expected to lead to the change-password screen
        // instead of home.
        submit(DRIVER2_EMAIL, DRIVER2_PASSWORD);
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test // sign-in validation
    public void signInReportsTheFirstValidationFailureOnly() {
        // Each row holds an email, a password and the expected message resource. Each row fixes
        // the failure of the row before it, so the message shown must be the first check that
        // fails. For example, "driver1.example.com" with an empty password reports the email
        // format, not the missing password.
        Object[][] cases = {{"", "", R.string.please_enter_your_email_address},
                {"driver1.example.com", "", R.string.please_enter_valid_email_address},
                {DRIVER1_EMAIL, "", R.string.please_enter_password},
                {DRIVER1_EMAIL, "12345", R.string.password_cannot_be_less_than_six_characters}};
        for (Object[] c : cases) {
            assertEquals(app.getString((int) c[2]), snackbar(submit((String) c[0], (String) c[1])));
        }
        assertNull(nextStarted());
    }

    /**
     * Opens forgot-password from the login link, using the intent the link started, then submits
     * the given address. It returns on a snackbar or when the activity finishes.
     */
    private ForgotPasswordActivity forgot(String email) {
        Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.tv_LoginActivity_forgotPass).performClick();
        ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted()).setup().get();
        ((EditText) f.findViewById(R.id.edit_fogotpasswordactivity_email)).setText(email);
        f.findViewById(R.id.tv_forgotPassActivity_forgotPass).performClick();
        waitUntil(() -> snackbar(f) != null || f.isFinishing());
        return f;
    }

    /**
     * An unknown address keeps the screen open and shows the server's message. A registered one
     * closes the screen and shows the server's confirmation, including the address, as a toast.
     */
    @Test
    public void forgotPasswordShowsTheServerMessageAndClosesOnlyOnSuccess() {
        ForgotPasswordActivity f = forgot("nobody@example.com");
        assertEquals("No account is registered with this e-mail address", snackbar(f));
        assertFalse(f.isFinishing());
        assertTrue(forgot(DRIVER1_EMAIL).isFinishing());
        assertEquals("A link to reset your password has been sent to " + DRIVER1_EMAIL, ShadowToast.getTextOfLatestToast());
    }

    @Test // forgot-password validation
    public void forgotPasswordReportsTheFirstValidationFailureOnly() {
        assertEquals(app.getString(R.string.please_enter_your_email_address), snackbar(forgot("")));
        assertEquals(app.getString(R.string.please_enter_valid_email_address), snackbar(forgot("driver1.example.com")));
    }

    /**
     * With the second driver signed in and matching new passwords, a successful change must open
     * home. It must also store the user from the reply, with first name "Alex", and leave
     * screen_code empty on the server.
     */
    @Test
    public void changePasswordStoresTheUserAndOpensHome() {
        signIn(DRIVER2_ID);
        ChangePasswordActivity c = Robolectric.setupActivity(ChangePasswordActivity.class);
        ((EditText) c.findViewById(R.id.edit_changepasswordactivity_newPassword)).setText("newpass");
        ((EditText) c.findViewById(R.id.edit_changepasswordactivity_confirmPassword)).setText("newpass");
        c.findViewById(R.id.tv_ChangePasswordActivity_submit).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Alex", new MyPref(app).getUserData().getFirstname());
        assertEquals("", server.userField(DRIVER2_ID, "screen_code"));
    }
}
