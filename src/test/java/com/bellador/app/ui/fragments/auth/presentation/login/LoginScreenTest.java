package com.bellador.app.ui.fragments.auth.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.account.UserSessionManager;
import app.auth.state.OnToggleLoadingState;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J04 log in (email): from the carousel's log-in button, the right email and password store the member with its
 * profile and open the tabs; a wrong password ends the loading with nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private LoginFragment openLogin(LoginActivity activity) {
        LoginScreens.layOut(activity);
        LoginScreens.tap(activity.findViewById(R.id.signInButton));
        return (LoginFragment) LoginScreens.shown(activity);
    }

    private void logIn(LoginFragment login, String email, String password) {
        login.bi.emailField.setEditTextValue(email);
        login.bi.passwordField.setEditTextValue(password);
        login.bi.loginButton.performClick();
    }

    @Test
    public void theRightPasswordStoresTheMemberAndOpensTheTabs() throws Exception {
        session.api.signUp(new SignupRequestModel(null, "samir@example.org", null, "secret1", null, null, "samir", null)).execute();
        LoginActivity activity = LoginScreens.launch().get();
        logIn(openLogin(activity), "samir@example.org", "secret1");

        assertEquals(MainTabbedActivity.class.getName(), LoginScreens.nextScreen(activity));
        assertEquals("samir@example.org", UserSessionManager.instance.loadUser().getEmail());
    }

    @Test
    public void aWrongPasswordLeavesNobodySignedIn() throws Exception {
        session.api.signUp(new SignupRequestModel(null, "layla@example.org", null, "secret1", null, null, "layla", null)).execute();
        LoginActivity activity = LoginScreens.launch().get();
        LoginFragment login = openLogin(activity);
        logIn(login, "layla@example.org", "wrong12");

        StandInSession.until(() -> !new OnToggleLoadingState(true).equals(login.getViewModel().stateLogin.getValue()));
        assertEquals(R.id.loginFragment, LoginScreens.nav(activity).getCurrentDestination().getId());
        assertNull(UserSessionManager.instance.currentUser);
    }
}
