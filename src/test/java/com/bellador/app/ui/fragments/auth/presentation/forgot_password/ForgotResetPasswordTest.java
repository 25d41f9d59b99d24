package com.bellador.app.ui.fragments.auth.presentation.forgot_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.auth.state.OnPasswordResetError;
import app.auth.state.OnPasswordResetFailed;
import app.auth.state.OnResetPasswordFailure;
import app.auth.state.OnResetPasswordSuccess;
import app.callback.DispatchingCallback;
import app.deeplink.ResetPasswordLinkCallback;
import app.network.StandInSession;
import app.onboarding.OnboardingCarouselTest;
import app.ui.resetpassword.ResetPasswordViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.ForgetPasswordRequest;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.request.setting.ResetPasswordRequest;
import com.bellador.app.model.api.response.ResetPasswordInfoResponse;
import com.bellador.app.ui.fragments.auth.presentation.reset_password.ResetPasswordFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/**
 * J07 forgot / reset password. The forgot-password screen refuses a malformed email itself; the request
 * (ForgotPasswordFragment.submitEmail's call, through ApiService against the backend stand-in, behind the signing
 * gate) ends in its view model as "mail sent" or, for an unknown address, "email not found". The mailed link's
 * check hands the record id and token to ResetPasswordLinkCallback, which opens the reset screen in the sign-in
 * graph; that screen refuses short, unrepeated and different passwords, sends a valid one through ApiFactory's own
 * client (which stops at the native signing library), and its record id and token reset the password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotResetPasswordTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void endSession() {
        MainApplication.currentActivity = null;
    }

    @Test
    public void mailedLinkOpensTheResetScreenAndItsTokenSetsTheNewPassword() throws Exception {
        session.api.signUp(new SignupRequestModel(null, "forgot@example.org", null, "secret1", null, null, "forgot", null)).execute();
        FragmentActivity activity = OnboardingCarouselTest.openAuthGraph();
        NavController nav = OnboardingCarouselTest.host(activity).getNavController();
        nav.navigate(R.id.forgotPasswordFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ForgotPasswordFragment forgot = (ForgotPasswordFragment) OnboardingCarouselTest.shown(activity);

        forgot.getBi().nameInput.getEditText().setText("forgot@");
        forgot.getBi().continueButton.performClick();
        assertEquals(activity.getString(R.string.error_email_invalid), ((OnResetPasswordFailure) forgot.getViewModel().state.getValue()).error);

        session.api.forgotPassword(new ForgetPasswordRequest("nobody@example.org")).enqueue(new DispatchingCallback(forgot.getViewModel(), 5));
        OnboardingCarouselTest.until(() -> forgot.getViewModel().state.getValue() instanceof OnResetPasswordFailure
                && activity.getString(R.string.error_email_not_found).equals(((OnResetPasswordFailure) forgot.getViewModel().state.getValue()).error));

        session.api.forgotPassword(new ForgetPasswordRequest("forgot@example.org")).enqueue(new DispatchingCallback(forgot.getViewModel(), 5));
        OnboardingCarouselTest.until(() -> forgot.getViewModel().state.getValue() == OnResetPasswordSuccess.instance);
        // The forgot screen's collector shows that the mail was sent and closes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.reset_password_email_sent), ShadowToast.getTextOfLatestToast());
        assertNotEquals(R.id.forgotPasswordFragment, nav.getCurrentDestination().getId());
        List<String> mails = session.backend.sentMails();
        assertEquals(1, mails.size());
        List<String> link = Uri.parse(mails.get(0).split(" ")[1]).getPathSegments();
        long recordId = Long.parseLong(link.get(1));
        String token = link.get(2);

        // The link's check, as DeepLinkRouter makes it for a "resetpassword" link, with the sign-in screen in front.
        MainApplication.currentActivity = activity;
        Call<ResetPasswordInfoResponse> check = session.api.validateResetPassword(recordId, token);
        new ResetPasswordLinkCallback(recordId, token).onResponse(check, check.execute());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.resetPasswordFragment, nav.getCurrentDestination().getId());
        ResetPasswordFragment reset = (ResetPasswordFragment) OnboardingCarouselTest.shown(activity);
        ResetPasswordViewModel model = reset.getViewModel();
        assertEquals((int) recordId, model.code);
        assertEquals(token, model.email);

        String[][] refused = {{"new1", "new1", "user_new_password_not_enough"}, {"newpass1", "", "retype_your_password"},
                {"newpass1", "newpass2", "retype_strong_password"}};
        for (String[] form : refused) {
            reset.getBi().emailField.setEditTextValue(form[0]);
            reset.getBi().passwordField.setEditTextValue(form[1]);
            reset.getBi().submitButton.performClick();
            int text = activity.getResources().getIdentifier(form[2], "string", activity.getPackageName());
            assertEquals(activity.getString(text), ((OnPasswordResetError) model.stateFlow.getValue()).error);
        }
        reset.getBi().passwordField.setEditTextValue("newpass1");
        reset.getBi().submitButton.performClick();
        OnboardingCarouselTest.until(() -> model.stateFlow.getValue() instanceof OnPasswordResetFailed);

        assertTrue(session.api.submitPasswordReset(new ResetPasswordRequest("newpass1", model.email, model.code)).execute().isSuccessful());
        assertEquals(400, session.api.loginWithEmail(new LoginEmailRequest("forgot@example.org", "secret1")).execute().code());
        assertTrue(session.api.loginWithEmail(new LoginEmailRequest("forgot@example.org", "newpass1")).execute().isSuccessful());
        assertEquals(404, session.api.submitPasswordReset(new ResetPasswordRequest("again12", model.email, model.code)).execute().code());
    }
}
