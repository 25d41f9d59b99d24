package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.auth.presentation.onboarding.OnboardingAuthFragment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J02 onboarding: the sign-in navigation graph (activity_login, LoginActivity's content) opens on the onboarding
 * carousel; its pager carries the three pages in display order and its buttons lead to log-in, sign-up and (skip)
 * sign-up; a layout pass shows the first page's header. The graph is hosted in a plain FragmentActivity:
 * LoginActivity itself stops at the native secrets gate.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingCarouselTest {

    /** The sign-in graph as LoginActivity shows it (its theme and content), in a plain FragmentActivity. */
    public static FragmentActivity openAuthGraph() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.Material);
        controller.create();
        activity.setContentView(R.layout.activity_login);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static NavHostFragment host(FragmentActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The auth graph's screen on show. */
    public static Fragment shown(FragmentActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the main looper and the background work run until done holds (ten seconds at most), then checks it. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(FragmentActivity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carouselShowsThreePagesAndItsButtonsOpenLoginAndSignup() {
        FragmentActivity activity = openAuthGraph();
        NavController nav = host(activity).getNavController();
        assertEquals(R.id.onboardingAuthFragment, nav.getCurrentDestination().getId());
        OnboardingAuthFragment onboarding = (OnboardingAuthFragment) shown(activity);

        OnboardingAdapter pages = onboarding.pageAdapter;
        assertEquals(3, pages.getItemCount());
        assertEquals(Arrays.asList("books_count", "reader_flexibility", "reader_screens"),
                Arrays.asList(pages.items.get(0).analyticalPageName, pages.items.get(1).analyticalPageName, pages.items.get(2).analyticalPageName));
        assertEquals(3, onboarding.getIndicatorAdapter().getItemCount());
        assertSame(pages, ((ViewPager2) activity.findViewById(R.id.onboardingPager)).getAdapter());
        activity.getWindow().getDecorView().measure(1080, 1920);
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pages.items.get(0).header, ((TextView) activity.findViewById(R.id.header)).getText().toString());

        click(activity, R.id.signInButton);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());

        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.onboardingAuthFragment, nav.getCurrentDestination().getId());
        click(activity, R.id.skipButton);
        assertEquals(R.id.signupFragment, nav.getCurrentDestination().getId());
    }
}
