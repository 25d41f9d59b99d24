package com.bellador.app.ui.fragments.auth.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.auth.state.InvalidEmail;
import app.auth.state.InvalidPassword;
import app.account.UserSessionManager;
import app.auth.state.OnToggleLoadingState;
import app.databinding2.LoginBinding;
import app.network.ApiFactory;
import app.network.call.ApiResponse2;
import app.retry.RetryRequest;
import app.retry.RetryRequests;
import app.onboarding.OnboardingCarouselTest;

import com.bellador.app.R;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.common.events.SignupMethodType;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import social.SocialAuthModule;

/**
 * J04 log in (email), the screen's side (ApiFlowTest covers the login API): LoginFragment opened in the sign-in
 * graph with the email it is handed; its login button checks the form in LoginBinding2 and reports each fault to
 * AuthViewModel's state, and a valid form turns loading on and goes out through ApiFactory's own client, which stops
 * at the native signing library (a gate that stays in force), so SocialLoginCallback ends the loading. The
 * "forgot password" label opens that screen. A login answer that SocialLoginCallback hands on stores the member
 * of its token in UserSessionManager (its stored copy stops at the native secrets gate) and starts the profile load
 * that fills it in; the answered promise opens the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @After
    public void dropTheAppClient() {
        ApiFactory.defaultApi = null;
        UserSessionManager.instance.currentUser = null;
    }

    @Test
    public void formFaultsAreReportedAndAValidFormStopsAtTheSigningGate() throws Exception {
        FragmentActivity activity = OnboardingCarouselTest.openAuthGraph();
        NavController nav = OnboardingCarouselTest.host(activity).getNavController();
        Bundle args = new Bundle();
        args.putString("email", "reader@example.org");
        nav.navigate(R.id.loginFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) OnboardingCarouselTest.shown(activity);
        LoginBinding screen = login.getBi();
        assertEquals("reader@example.org", screen.emailField.getEditTextValue());

        List<Object> states = new ArrayList<>();
        Job watching = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> login.getViewModel().stateLogin.collect((state, c) -> {
                    states.add(state);
                    return Unit.INSTANCE;
                }, continuation));

        screen.passwordField.setEditTextValue("12345");
        screen.loginButton.performClick();
        assertTrue(states.toString(), states.contains(new InvalidPassword(activity.getString(R.string.user_password_not_enough))));

        screen.emailField.setEditTextValue("reader@");
        screen.loginButton.performClick();
        assertTrue(states.toString(), states.contains(new InvalidEmail(activity.getString(R.string.error_email_invalid))));

        states.clear();
        screen.emailField.setEditTextValue("reader@example.org");
        screen.passwordField.setEditTextValue("secret1");
        screen.loginButton.performClick();
        assertEquals(new OnToggleLoadingState(true), states.get(0));
        OnboardingCarouselTest.until(() -> states.size() >= 2);
        assertEquals(states.toString(), new OnToggleLoadingState(false), states.get(states.size() - 1));
        watching.cancel(null);

        screen.passwordLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.forgotPasswordFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aLoginAnswerStoresTheMemberOfItsToken() {
        FragmentActivity activity = OnboardingCarouselTest.openAuthGraph();
        OnboardingCarouselTest.host(activity).getNavController().navigate(R.id.loginFragment);
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) OnboardingCarouselTest.shown(activity);
        LoginResponse answer = new LoginResponse();
        answer.setToken("member-token");
        int pending = RetryRequests.retryRequests.size();

        new SocialAuthModule().onLoginSuccess(login.getViewModel().callback, new ApiResponse2<>(Response.success(answer)),
                SignupMethodType.EMAIL.getAnalyticalName(), false);

        assertEquals("member-token", UserSessionManager.instance.currentUser.getToken());
        assertEquals("get_and_save_profile", ((RetryRequest) RetryRequests.retryRequests.get(pending)).tag);

        // The profile in, the step's promise gets the answer and the login screen opens the tabs.
        login.getViewModel().callback.success(answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainTabbedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
