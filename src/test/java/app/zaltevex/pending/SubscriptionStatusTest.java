package app.zaltevex.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.checkout.SubscribePlansTest;
import app.databinding2.DetailsBaseBinding;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J36, manage subscription: the manage screen (MySubscriptionFragment, opened as AppNavigator opens it over the
 * screen in front) shows the member's subscription from the backend: its status, its plan, the next payment's
 * date and amount, and the rows that act on it. No payment is taken here, so only the test's own call makes a
 * member subscribed; an unsubscribed member sees no next payment and can change or cancel nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static MySubscriptionFragment openManageScreen() {
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.showSectionFragment(null, false);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MySubscriptionFragment);
        MySubscriptionFragment screen = (MySubscriptionFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> screen.getSubscriptionDetails() != null);
        return screen;
    }

    @Test
    public void manageScreenShowsTheRunningPlan() throws Exception {
        session.signIn("kept@example.org");
        session.backend.setSubscription("kept@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium_annual.notrial");
        MySubscriptionFragment screen = openManageScreen();
        DetailsBaseBinding rows = screen.binding45;

        // Status "active", the yearly plan, and the next payment with its amount.
        assertTrue(rows.footerLabel.getText().toString(), rows.footerLabel.getText().toString().contains("\u0641\u0651\u0639\u0627\u0644"));
        assertTrue(rows.valueText.getText().toString(), rows.valueText.getText().toString().endsWith("\u0633\u0646\u0648\u064a"));
        String next = rows.dateText.getText().toString();
        assertTrue(next, next.contains("(95.99 ") && !next.contains("null"));
        // The rows that act on a running Stripe subscription are labelled and open to use.
        List<String> shown = SubscribePlansTest.texts(screen.requireView());
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.change_card))
                && shown.contains(screen.getString(R.string.change_sub_package)) && shown.contains(screen.getString(R.string.my_subscription_cancel)));
        assertTrue(rows.subtitleText.isEnabled());
        assertTrue(rows.titleText.isEnabled());
        assertEquals(View.GONE, rows.footerText.getVisibility());
    }

    /** A member who never paid opens the manage screen: no plan to change, nothing to cancel, no next payment. */
    @Test
    public void memberWithoutPaymentHasNothingToManage() throws Exception {
        session.signIn("plan@example.org");
        MySubscriptionFragment screen = openManageScreen();
        DetailsBaseBinding rows = screen.binding45;
        assertEquals(0, screen.getSubscriptionDetails().getSubscriptionStatus());
        assertFalse(rows.subtitleText.isEnabled());
        assertFalse(rows.titleText.isEnabled());
        assertFalse(rows.dateText.getText().toString().contains("("));
    }
}
