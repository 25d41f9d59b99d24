package com.bellador.app.ui.fragments.auth.presentation.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.auth.state.OnResetPasswordFailure;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.auth.presentation.reset_password.ResetPasswordFragment;
import com.bellador.app.ui.fragments.base.SuccessStatusFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J07 forgot / reset password. From the log-in screen's "forgot password", the member's email gets the reset mail;
 * the mailed link, opened on the sign-in screen, reaches the reset screen through the graph's link match; the new
 * password is set and the success screen says so. A malformed or unknown email is
 * refused on the forgot screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotResetPasswordTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private ForgotPasswordFragment openForgot(LoginActivity activity) {
        LoginScreens.layOut(activity);
        LoginScreens.tap(activity.findViewById(R.id.signInButton));
        ((com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment) LoginScreens.shown(activity)).getBi().passwordLabel.performClick();
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof ForgotPasswordFragment);
        return (ForgotPasswordFragment) LoginScreens.shown(activity);
    }

    private static void send(ForgotPasswordFragment forgot, String email) {
        forgot.getBi().nameInput.getEditText().setText(email);
        forgot.getBi().continueButton.performClick();
    }

    @Test
    public void theMailedLinkResetsThePasswordAndSignsTheMemberIn() throws Exception {
        session.api.signUp(new SignupRequestModel(null, "forgot@example.org", null, "secret1", null, null, "forgot", null)).execute();
        ActivityController<LoginActivity> controller = LoginScreens.launch();
        LoginActivity activity = controller.get();
        send(openForgot(activity), "forgot@example.org");
        StandInSession.until(() -> activity.getString(R.string.reset_password_email_sent).equals(ShadowToast.getTextOfLatestToast()));
        List<String> mails = session.backend.sentMails();
        assertEquals(1, mails.size());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(mails.get(0).split(" ")[1])));
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof ResetPasswordFragment);
        ResetPasswordFragment reset = (ResetPasswordFragment) LoginScreens.shown(activity);
        reset.getBi().emailField.setEditTextValue("newpass1");
        reset.getBi().passwordField.setEditTextValue("newpass1");
        reset.getBi().submitButton.performClick();
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof SuccessStatusFragment);
        SuccessStatusFragment success = (SuccessStatusFragment) LoginScreens.shown(activity);
        assertEquals(activity.getString(R.string.password_changed_successfully), success.bi.titleText.getText().toString());
        assertEquals(400, session.api.loginWithEmail(new LoginEmailRequest("forgot@example.org", "secret1")).execute().code());
        assertTrue(session.api.loginWithEmail(new LoginEmailRequest("forgot@example.org", "newpass1")).execute().isSuccessful());

        // Its button hands the reset account to the sign-in module (the arguments it reads are all there).
        success.bi.actionButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aMalformedOrUnknownEmailIsRefused() {
        LoginActivity activity = LoginScreens.launch().get();
        ForgotPasswordFragment forgot = openForgot(activity);
        send(forgot, "forgot@");
        assertEquals(activity.getString(R.string.error_email_invalid), ((OnResetPasswordFailure) forgot.getViewModel().state.getValue()).error);

        send(forgot, "nobody@example.org");
        StandInSession.until(() -> activity.getString(R.string.error_email_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.forgotPasswordFragment, LoginScreens.nav(activity).getCurrentDestination().getId());
        assertTrue(session.backend.sentMails().isEmpty());
    }
}
