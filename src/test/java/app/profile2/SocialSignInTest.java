package app.profile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.List;

import app.account.UserSessionManager;
import app.auth.state.OnToggleLoadingState;
import app.init.GoogleSignInHelper;
import app.network.Person;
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
 * Social sign-in, the app's own handling of the providers' answers (the sign-in services are stand-ins). Google:
 * the log-in screen's Google sign-in (AuthViewModel.signInWithGoogle; this device has no Play services, so the screen
 * shows Huawei's button in its place) waits on GoogleSignInHelper's callback; the account's token handed to it signs
 * the account up at GPSignUp, stores the member and opens the tabs. Facebook's and the other provider's images,
 * tapped, fail here (their SDKs are not set up): the loading ends and nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static LoginFragment openLogin(LoginActivity activity) {
        Person.tap(activity.findViewById(R.id.signInButton));
        return (LoginFragment) LoginScreens.shown(activity);
    }

    @Test
    public void aGoogleAccountsTokenSignsItUpAndOpensTheTabs() {
        LoginActivity activity = LoginScreens.launch().get();
        LoginFragment login = openLogin(activity);
        // This device has no Play services: the screen offers Huawei's sign-in in place of Google's.
        assertFalse(login.bi.socialLogoImage.isShown());
        Person.reach(login.bi.closeImage);
        login.getViewModel().signInWithGoogle(); // what Google's button does where it shows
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
        // Each provider's image shows the provider's name.
        assertEquals(List.of(activity.getString(R.string.provider_facebook)), Person.texts(login.bi.logoImage));
        assertEquals(List.of(activity.getString(R.string.provider_twitter)), Person.texts(login.bi.backImage));
        assertEquals(List.of(activity.getString(R.string.provider_huawei)), Person.texts(login.bi.closeImage));
        for (View provider : new View[] {login.bi.logoImage, login.bi.backImage}) { // Facebook's, then the other provider's
            Person.tap(provider);
            StandInSession.until(() -> !new OnToggleLoadingState(true).equals(login.getViewModel().stateLogin.getValue()));
        }
        assertEquals(R.id.loginFragment, LoginScreens.nav(activity).getCurrentDestination().getId());
        assertNull(UserSessionManager.instance.currentUser);
    }
}
