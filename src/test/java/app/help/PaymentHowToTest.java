/*
 * Walks from the subscribe screen with the country set to US, through the other payment methods
 * list, to the card how-to reached from its first row. The test checks the how-to's title, its two
 * card rows and its button label, then taps the button. That tap must start a view of Play's
 * payment methods and remove the how-to. Because the country provider caches state in static
 * fields, dropState clears it after each test.
 */
package app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.SubscribeFragment;
import app.checkout.SubscribePlansTest;
import app.network.Person;
import app.network.StandInSession;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.payment.ui.PaymentOptionViewHolder;
import app.prefs.AppPreferences;

import com.bellador.app.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Payment how-tos: the card row of the other payment methods (Google Play) links to its how-to, which shows the
 * cards taken and the steps, and whose button takes the member to Play's payment methods and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentHowToTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /**
     * CountryProvider keeps its cached country and its country list in static fields that outlive
     * a test, so both are cleared to stop the US setting from leaking into later tests.
     */
    @After
    public void dropState() {
        app.payment.CountryProvider.cachedCountry = null;
        app.payment.CountryProvider.countries.clear();
    }

    @Test
    public void cardHowToShowsTheStepsAndOpensPlaysPaymentMethods() throws Exception {
        session.signIn("howto@example.org");
        // The country is stored before the subscribe screen opens so that the screen reads US.
        AppPreferences.INSTANCE.setString(RuntimeEnvironment.getApplication(), "country_iso", "US");
        SubscribeFragment plans = SubscribePlansTest.openSubscribeScreen();
        // The plans list is filled asynchronously; three package rows show it has loaded.
        StandInSession.until(() -> plans.bi.packagesList.getChildCount() == 3);
        Person.tap(plans.bi.subscribeWithGoogleButton);
        FragmentManager screens = plans.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName()) != null);
        OtherPaymentMethodsFragment methods = (OtherPaymentMethodsFragment) screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName());
        // Waits until every item the tracker counts has a child view, so row 0 is laid out before
        // it is read.
        StandInSession.until(() -> methods.tracker != null && methods.getBinding().itemsList.getChildCount() == methods.tracker.getItemCount());
        PaymentOptionViewHolder google = SubscribePlansTest.row(methods.getBinding().itemsList, 0);
        Person.tap(google.getBi().backIcon); // the row opens
        // The row expands with an animation, and its subtitle is read only once the animation
        // ends.
        SubscribePlansTest.waitForAnimations(plans.requireActivity());
        assertEquals(plans.getString(R.string.help_with_space_at_end), Person.read(google.getBi().subtitleText));
        Person.tap(google.getBi().subtitleText);

        // The how-to is found by type among the fragments rather than by tag, and only once its
        // view exists.
        StandInSession.until(() -> screens.getFragments().stream().anyMatch(f -> f instanceof HowToCreditCardGoogleFragment && f.getView() != null));
        // Gives the how-to's entry transition time to finish before its views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        HowToCreditCardGoogleFragment howTo = (HowToCreditCardGoogleFragment) screens.getFragments().stream().filter(HowToCreditCardGoogleFragment.class::isInstance).findFirst().get();
        assertTrue(Person.read(howTo.getBinding().titleText).contains("\u0625\u0636\u0627\u0641\u0629 \u0628\u0637\u0627\u0642\u0629")); // "add a card"
        RecyclerView cards = howTo.getBinding().itemsList;
        // Both card rows must exist and be visible to the user, not merely be attached.
        assertTrue(cards.getChildCount() == 2 && Person.sees(cards.getChildAt(0)) && Person.sees(cards.getChildAt(1)));
        assertEquals(plans.getString(R.string.the_payment_methods), Person.read(howTo.getBinding().takeMeButton));
        Person.tap(howTo.getBinding().takeMeButton);
        // The started activity is read without waiting, so the button has to start it within the
        // tap itself.
        Intent play = shadowOf(plans.requireActivity()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/paymentmethods", play.getDataString());
        // Closing comes after the activity starts, so the test waits for the how-to to be removed.
        StandInSession.until(() -> !howTo.isAdded());
    }
}
