package app.profile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.account.UserSessionManager;
import app.auth.state.OnToggleLoadingState;
import app.databinding2.LoginBinding;
import app.onboarding.OnboardingCarouselTest;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J05 social sign-in, the app's own handling (the sign-in services here are stand-ins that sign nobody in). On a
 * device without Play services the log-in screen hides the Google button and shows the other provider's; a provider
 * sign-in (AuthViewModel.signInWithProvider) or a Facebook one that fails turns the screen's loading on and off again
 * and leaves the member on the log-in screen with no session.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Test
    public void failedProviderSignInEndsLoadingWithTheErrorAndNoSession() {
        FragmentActivity activity = OnboardingCarouselTest.openAuthGraph();
        NavController nav = OnboardingCarouselTest.host(activity).getNavController();
        nav.navigate(R.id.loginFragment);
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) OnboardingCarouselTest.shown(activity);
        LoginBinding screen = login.getBi();
        assertEquals(View.GONE, screen.socialLogoImage.getVisibility());
        assertEquals(View.VISIBLE, screen.closeImage.getVisibility());

        List<Object> states = new ArrayList<>();
        Job watching = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> login.getViewModel().stateLogin.collect((state, c) -> {
                    states.add(state);
                    return Unit.INSTANCE;
                }, continuation));
        states.clear();
        assertTrue(screen.backImage.performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new OnToggleLoadingState(true), states.get(0));
        assertTrue(states.toString(), states.contains(new OnToggleLoadingState(false)));
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        assertNull(UserSessionManager.instance.currentUser);

        // The Facebook sign-in (its SDK has no app id here) fails the same way.
        states.clear();
        assertTrue(screen.logoImage.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new OnToggleLoadingState(true), states.get(0));
        assertTrue(states.toString(), states.contains(new OnToggleLoadingState(false)));
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        watching.cancel(null);
    }
}
