package com.bellador.app.ui.fragments.auth.presentation.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.auth.state.OnErrorCode;
import app.auth.state.OnLoginSuccess;
import app.auth.state.OnToggleLoading;
import app.callbacks3.MultiLambda;
import app.databinding2.RegistrationFormBinding2;
import app.network.StandInSession;
import app.onboarding.OnboardingCarouselTest;
import app.profile2.SearchViewModel;
import app.model2.EmailSignupModel;
import app.registration.CreatingAccountThirdStepFragment;
import app.registration.LoginResultHandler;
import app.registration.SecondStepFragment;
import app.registration.SignUpAnswer;
import app.report.ApiCallbackHandler;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.api.request.auth.ValidateEmailRequest;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J03 sign up (email), its email step: from the sign-up screen the create-account pager opens; the second step's
 * form marks a malformed email and phone on their fields; the email check (ClickActionListener's request, through
 * ApiService against the backend stand-in, behind the signing gate) moves a new email on to the password step and
 * answers a registered one with the "email already used" dialog, whose log-in button opens the log-in screen with
 * that email. The password step's submit completes the sign-up form, whose request (ApiService.signUp) creates the
 * account and posts it for the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupEmailTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static String error(RegistrationEditTextView field) {
        TextView text = field.findViewById(R.id.errorMessageText);
        return text.getText().toString();
    }

    private void checkEmail(SecondStepFragment step, String email, String phone) {
        // What ClickActionListener (kind 18) sends for a valid form, with the same callbacks.
        session.api.checkEmailExists(new ValidateEmailRequest(email)).enqueue(new ApiCallbackHandler(0,
                new MultiLambda(step.getAuthViewModel(), email, phone, 4), new LoginResultHandler(step.getAuthViewModel(), 1)));
    }

    @Test
    public void emailStepRefusesBadFieldsOffersLoginForATakenEmailAndMovesOnForANewOne() throws Exception {
        session.api.signUp(new SignupRequestModel(null, "taken@example.org", null, "secret1", null, null, "taken", null)).execute();
        FragmentActivity activity = OnboardingCarouselTest.openAuthGraph();
        NavController nav = OnboardingCarouselTest.host(activity).getNavController();
        nav.navigate(R.id.signupFragment);
        shadowOf(Looper.getMainLooper()).idle();
        SignupFragment signup = (SignupFragment) OnboardingCarouselTest.shown(activity);
        signup.getBi().primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.createAccountFragment, nav.getCurrentDestination().getId());
        // A layout pass lets the step pager create its three steps.
        activity.getWindow().getDecorView().measure(1080, 1920);
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        SecondStepFragment second = (SecondStepFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        RegistrationFormBinding2 form = second.getBi();

        form.nameInput.setEditTextValue("reader@");
        form.emailInput.setEditTextValue("12");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_email_invalid), error(form.nameInput));
        assertEquals(activity.getString(R.string.error_empty_wrong_phone_help_form), error(form.emailInput));

        SearchViewModel steps = second.getCreateAccountViewModel();
        checkEmail(second, "new@example.org", "1001234567");
        OnboardingCarouselTest.until(() -> steps.page == 1);
        assertEquals("new@example.org", steps.uiState.email);
        assertEquals("1001234567", steps.uiState.phoneNumber);
        assertEquals(1, ((OnErrorCode) steps.mutableState.getValue()).code);

        form.nameInput.setEditTextValue("taken@example.org");
        checkEmail(second, "taken@example.org", "1001234567");
        OnboardingCarouselTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog taken = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.email_already_exist), shadowOf(taken).getMessage().toString());
        assertEquals(activity.getString(R.string.login_to_your_account), taken.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        taken.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        LoginFragment login = (LoginFragment) OnboardingCarouselTest.shown(activity);
        assertEquals("taken@example.org", login.getBi().emailField.getEditTextValue());
    }

    @Test
    public void passwordStepSendsTheSignUpAndTheNewAccountCanLogIn() throws Exception {
        FragmentActivity activity = OnboardingCarouselTest.openAuthGraph();
        NavController nav = OnboardingCarouselTest.host(activity).getNavController();
        nav.navigate(R.id.createAccountFragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().measure(1080, 1920);
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        SecondStepFragment second = (SecondStepFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        SearchViewModel steps = second.getCreateAccountViewModel();
        checkEmail(second, "fresh@example.org", "1001234567");
        OnboardingCarouselTest.until(() -> steps.page == 1);
        // What the first step keeps: the name, gender and birth date.
        steps.uiState = EmailSignupModel.copy(steps.uiState, "fresh", 1, "1-1-2000", null, null, null, null, 0x78);
        steps.nextStep();
        shadowOf(Looper.getMainLooper()).idle();

        CreatingAccountThirdStepFragment third = (CreatingAccountThirdStepFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        third.getBi().phoneInput.setEditTextValue("secret1");
        third.getBi().emailInput.setEditTextValue("secret1");
        third.getBi().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmailSignupModel form = steps.uiState;
        assertEquals("secret1", form.password);
        // The submit's own request ends at the secrets gate, its answer ending the loading, before this answer.
        OnboardingCarouselTest.until(() -> !(third.getRegistrationViewModel().state.getValue() instanceof OnToggleLoading
                && ((OnToggleLoading) third.getRegistrationViewModel().state.getValue()).isLoading));
        // What SearchViewModel.signUp sends for the submitted password, and its answer as SocialLoginCallback kind 1
        // hands it on (the sign-up method that the callback stores first sits behind the native secrets gate).
        LoginResponse created = session.api.signUp(new SignupRequestModel(form.birthdate, form.email, form.gender, form.password,
                form.countryCode, form.phoneNumber, form.userName, null)).execute().body();
        new SignUpAnswer(third.getRegistrationViewModel(), form.email).success(created);
        OnLoginSuccess posted = (OnLoginSuccess) third.getRegistrationViewModel().state.getValue();
        assertEquals("fresh@example.org", posted.authRequestModel.getLoginName());
        assertTrue(posted.authRequestModel.isSignup());
        assertTrue(session.api.loginWithEmail(new LoginEmailRequest("fresh@example.org", "secret1")).execute().isSuccessful());
    }
}
