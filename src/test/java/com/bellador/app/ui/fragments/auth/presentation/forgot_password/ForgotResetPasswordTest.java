package com.bellador.app.ui.fragments.auth.presentation.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.account.UserSessionManager;

import app.auth.state.OnResetPasswordFailure;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;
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
 * Forgot / reset password. From the log-in screen's "forgot password", the member's email gets the reset mail;
 * the mailed link, opened on the sign-in screen, reaches one reset screen (back leaves it); the new
 * password is set, the success screen says so and its button signs the member in and opens the tabs. An unknown link
 * is refused with the server's message and the reset screen closes. A malformed or unknown email is
 * refused on the forgot screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotResetPasswordTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private ForgotPasswordFragment openForgot(LoginActivity activity) {
        Person.tap(activity.findViewById(R.id.signInButton));
        TextView forgot = ((LoginFragment) LoginScreens.shown(activity)).getBi().passwordLabel;
        assertEquals(activity.getString(R.string.forgot_password_text), Person.read(forgot));
        Person.tap(forgot);
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof ForgotPasswordFragment);
        return (ForgotPasswordFragment) LoginScreens.shown(activity);
    }

    private static void send(ForgotPasswordFragment forgot, String email) {
        Person.type(forgot.getBi().nameInput.getEditText(), email);
        assertEquals(forgot.getString(R.string.send), Person.read(forgot.getBi().continueButton));
        Person.tap(forgot.getBi().continueButton);
    }

    /**
     * Opens the mailed link: the reset screen opens at once (the graph's match), and once the server has validated the
     * link (DeepLinkRouter) in its place with the member's name (the match's is empty); a person types on the validated
     * one, once on show.
     */
    private static ResetPasswordFragment openLink(ActivityController<LoginActivity> controller, String link) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        LoginActivity activity = controller.get();
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof ResetPasswordFragment
                && "forgot".equals(LoginScreens.shown(activity).requireArguments().getString("userName"))
                && ((ResetPasswordFragment) LoginScreens.shown(activity)).getBi().emailField.getEditText().isShown());
        return (ResetPasswordFragment) LoginScreens.shown(activity);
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

        String link = mails.get(0).split(" ")[1];
        openLink(controller, link);
        // One reset screen stands: back leaves it for the log-in screen (the forgot screen closed once the mail was sent).
        activity.getOnBackPressedDispatcher().onBackPressed();
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof LoginFragment);
        ResetPasswordFragment reset = openLink(controller, link);
        Person.type(reset.getBi().emailField.getEditText(), "newpass1");
        Person.type(reset.getBi().passwordField.getEditText(), "newpass1");
        assertEquals(activity.getString(R.string.save), Person.read(reset.getBi().submitButton));
        Person.tap(reset.getBi().submitButton);
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof SuccessStatusFragment);
        SuccessStatusFragment success = (SuccessStatusFragment) LoginScreens.shown(activity);
        assertEquals(activity.getString(R.string.password_changed_successfully), Person.read(success.bi.titleText));
        assertEquals(400, session.api.loginWithEmail(new LoginEmailRequest("forgot@example.org", "secret1")).execute().code());
        assertTrue(session.api.loginWithEmail(new LoginEmailRequest("forgot@example.org", "newpass1")).execute().isSuccessful());

        // Its button signs the member in with the reset's session and opens the tabs.
        Person.tap(success.bi.actionButton);
        assertEquals(MainTabbedActivity.class.getName(), LoginScreens.nextScreen(activity));
        assertEquals("forgot@example.org", UserSessionManager.instance.loadUser().getEmail());
    }

    @Test
    public void anUnknownLinkShowsTheServersRefusalAndLeavesTheResetScreen() {
        ActivityController<LoginActivity> controller = LoginScreens.launch();
        LoginActivity activity = controller.get();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://readapp.example/resetpassword/4242/unknown")));
        StandInSession.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The reset link is not valid.", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginScreens.nav(activity).getCurrentBackStack().getValue().stream()
                .noneMatch(entry -> entry.getDestination().getId() == R.id.resetPasswordFragment));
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
