package com.bellador.app.ui.fragments.auth.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.account.UserSessionManager;
import app.auth.state.OnToggleLoadingState;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log in (email): from the carousel's log-in button, the member types the email and password and taps the
 * labelled log-in button; the right pair stores the member with its profile and opens the tabs. A malformed email
 * shows its error under the field; a wrong password ends the loading with nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private LoginFragment openLogin(String email) throws Exception {
        session.api.signUp(new SignupRequestModel(null, email, null, "secret1", null, null, "member", null)).execute();
        LoginActivity activity = LoginScreens.launch().get();
        Person.tap(activity.findViewById(R.id.signInButton));
        return (LoginFragment) LoginScreens.shown(activity);
    }

    private static void logIn(LoginFragment login, String email, String password) {
        Person.type(login.bi.emailField.getEditText(), email);
        Person.type(login.bi.passwordField.getEditText(), password);
        assertEquals(login.getString(R.string.login), Person.read(login.bi.loginButton));
        Person.tap(login.bi.loginButton);
    }

    @Test
    public void theRightPasswordStoresTheMemberAndOpensTheTabs() throws Exception {
        LoginFragment login = openLogin("samir@example.org");
        // The eye on the password field shows the masked password.
        TextView password = login.bi.passwordField.getEditText();
        Person.type(password, "secret1");
        assertNotEquals("secret1", shown(password));
        Person.tap(login.bi.passwordField.getIconView());
        assertEquals("secret1", shown(password));
        logIn(login, "samir@example.org", "secret1");

        assertEquals(MainTabbedActivity.class.getName(), LoginScreens.nextScreen(login.requireActivity()));
        assertEquals("samir@example.org", UserSessionManager.instance.loadUser().getEmail());
    }

    @Test
    public void aMalformedEmailOrAWrongPasswordLeavesNobodySignedIn() throws Exception {
        LoginFragment login = openLogin("layla@example.org");
        logIn(login, "layla@example", "secret1");
        assertEquals(login.getString(R.string.error_email_invalid), Person.read(errorOf(login.bi.emailField)));

        logIn(login, "layla@example.org", "wrong12");
        StandInSession.until(() -> !new OnToggleLoadingState(true).equals(login.getViewModel().stateLogin.getValue()));
        assertEquals(R.id.loginFragment, LoginScreens.nav((LoginActivity) login.requireActivity()).getCurrentDestination().getId());
        assertNull(UserSessionManager.instance.currentUser);
    }

    /** The text the field draws (a masked password drawn as dots). */
    private static String shown(TextView field) {
        Person.read(field);
        return field.getLayout().getText().toString();
    }

    private static TextView errorOf(RegistrationEditTextView field) {
        return field.findViewById(R.id.errorMessageText);
    }
}
