package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;
import com.bellador.app.ui.fragments.auth.presentation.onboarding.OnboardingAuthFragment;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Onboarding: the launcher opens the sign-in graph on the carousel, whose pages show their words; its three buttons are laid out apart with
 * their labels, the page dots show, and each button opens its own screen (log in; sign up; skip, to sign up); the log-in
 * and sign-up screens' header back button leads back to the carousel.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingCarouselTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void eachButtonOpensItsOwnScreen() {
        LoginActivity activity = LoginScreens.launch().get();
        NavController nav = LoginScreens.nav(activity);
        OnboardingAuthFragment onboarding = (OnboardingAuthFragment) LoginScreens.shown(activity);
        assertEquals(3, onboarding.pageAdapter.getItemCount());
        assertEquals(onboarding.pageAdapter.items.get(0).header, Person.read(activity.findViewById(R.id.header)));
        // Swiped to the second page, as a person swipes the carousel: its words show on it, above the buttons.
        ViewPager2 pager = activity.findViewById(R.id.onboardingPager);
        pager.setCurrentItem(1, false);
        assertTrue(Person.sees(pager));
        View second = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(onboarding.pageAdapter.items.get(1).header, Person.read(second.findViewById(R.id.header)));
        assertEquals(onboarding.pageAdapter.items.get(1).body, Person.read(second.findViewById(R.id.body)));

        TextView signIn = activity.findViewById(R.id.signInButton), signUp = activity.findViewById(R.id.signupButton), skip = activity.findViewById(R.id.skipButton);
        assertEquals(activity.getString(R.string.login), Person.read(signIn));
        assertEquals(activity.getString(R.string.create_new_account), Person.read(signUp));
        assertEquals(activity.getString(R.string.skip), Person.read(skip));
        assertNotEquals(signIn.getTop(), signUp.getTop());
        assertNotEquals(signIn.getTop(), skip.getTop());
        RecyclerView dots = activity.findViewById(R.id.onboardingIndicatorRV);
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getHeight() > 0);

        Person.tap(signIn);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        Person.tap(((LoginFragment) LoginScreens.shown(activity)).bi.welcomeHeader.findViewById(R.id.backButton));
        Person.tap(activity.findViewById(R.id.signupButton));
        assertEquals(R.id.signupFragment, nav.getCurrentDestination().getId());
        Person.tap(((SignupFragment) LoginScreens.shown(activity)).bi.welcomeHeader.findViewById(R.id.backButton));
        Person.tap(activity.findViewById(R.id.skipButton));
        assertEquals(R.id.signupFragment, nav.getCurrentDestination().getId());
    }
}
