package app.profile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.account.UserSessionManager;
import app.auth.state.OnToggleLoadingState;
import app.init.GoogleSignInHelper;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J05 social sign-in, the app's own handling of the providers' answers (the sign-in services are stand-ins). Google:
 * the log-in screen's Google sign-in (AuthViewModel.signInWithGoogle, its button hidden on a device without Play
 * services) waits on GoogleSignInHelper's callback; the account's token handed to it signs the account up at
 * GPSignUp, stores the member and opens the tabs. The other provider's sign-in fails here: the loading ends and
 * nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static LoginFragment openLogin(LoginActivity activity) {
        LoginScreens.layOut(activity);
        LoginScreens.tap(activity.findViewById(R.id.signInButton));
        return (LoginFragment) LoginScreens.shown(activity);
    }

    @Test
    public void aGoogleAccountsTokenSignsItUpAndOpensTheTabs() {
        LoginActivity activity = LoginScreens.launch().get();
        LoginFragment login = openLogin(activity);
        login.getViewModel().signInWithGoogle();
        GoogleSignInHelper google = (GoogleSignInHelper) login.getViewModel().authHelper.f;
        // What the helper hands on once Google has signed the account in: its token.
        google.authCallback.success("layla.g@example.org");

        assertEquals(MainTabbedActivity.class.getName(), LoginScreens.nextScreen(activity));
        assertEquals("layla.g@example.org", UserSessionManager.instance.loadUser().getEmail());
    }

    @Test
    public void aFailedProviderSignInEndsTheLoadingWithNobodySignedIn() {
        LoginActivity activity = LoginScreens.launch().get();
        LoginFragment login = openLogin(activity);
        assertEquals(View.VISIBLE, login.bi.closeImage.getVisibility());
        login.bi.backImage.performClick();

        StandInSession.until(() -> !new OnToggleLoadingState(true).equals(login.getViewModel().stateLogin.getValue()));
        assertEquals(R.id.loginFragment, LoginScreens.nav(activity).getCurrentDestination().getId());
        assertNull(UserSessionManager.instance.currentUser);
    }
}
