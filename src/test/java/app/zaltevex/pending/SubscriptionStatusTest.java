package app.zaltevex.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.databinding2.DetailsBaseBinding;
import app.network.Person;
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
 * Manage subscription: the manage screen (MySubscriptionFragment, opened as AppNavigator opens it over the
 * screen in front) shows the member's subscription from the backend: its status, its plan, the next payment's
 * date and amount, and the rows that act on it. No payment is taken here, so only the test's own call makes a
 * member subscribed; an unsubscribed member sees no next payment and can change or cancel nothing. A card is typed on
 * the change-card sheet, and a paused member resumes.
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
        List<String> shown = Person.texts(screen.requireView());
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

    /**
     * Change plan, from the manage screen's row: the sheet lists the plans; the yearly plan, tapped and confirmed, is
     * to be paid by card, which takes no payment here, so the failure is shown and the monthly plan stays.
     */
    @Test
    public void changingThePlanIsNotPaidAndThePlanStays() throws Exception {
        session.signIn("change@example.org");
        session.backend.setSubscription("change@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        app.payment.SubscriptionFlow.retryCount = SubscriptionDetailsResponse.Companion.getSTRIPE();
        MySubscriptionFragment screen = openManageScreen();
        Person.tap(shown(screen.requireView(), screen.getString(R.string.change_sub_package)));
        FragmentActivity front = screen.requireActivity();
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ChangePackageFragment);
        ChangePackageFragment change = (ChangePackageFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        androidx.recyclerview.widget.RecyclerView plans = change.getPackageBinding().itemsList;
        StandInSession.until(() -> plans.getChildCount() == 3);
        Person.tap(plans.getChildAt(0));
        assertTrue(change.getPackageBinding().payButton.isEnabled());
        Person.tap(change.getPackageBinding().payButton);
        StandInSession.until(() -> Person.texts(front.getWindow().getDecorView()).contains("\u0639\u0630\u0631\u064b\u0627\u060c \u062d\u062f\u062b \u062e\u0637\u0623"));
        assertEquals("com.bellador.premium.notrial", session.api.getSubscriptionDetails().execute().body().getProductId());
        app.payment.SubscriptionFlow.retryCount = 0;
    }

    /**
     * Change card, from the manage screen's row: the sheet opens over the manage screen with its labelled button; a card
     * typed as a person types it is sent, and the card service (which takes no card here) ends on the failure screen.
     */
    @Test
    public void aCardIsTypedOnTheChangeCardSheet() throws Exception {
        session.signIn("card@example.org");
        session.backend.setSubscription("card@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        MySubscriptionFragment screen = openManageScreen();
        Person.tap(shown(screen.requireView(), screen.getString(R.string.change_card)));
        FragmentActivity front = screen.requireActivity();
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof app.cardchange.ChangeCardFragment);
        app.cardchange.ChangeCardFragment sheet = (app.cardchange.ChangeCardFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        app.checkout.SubscribePlansTest.waitForAnimations(front);
        assertEquals(screen.getString(R.string.change), Person.read(sheet.getBinding().changeButton));
        android.view.ViewGroup card = sheet.getBinding().cardInput;
        Person.type((android.widget.TextView) card.getChildAt(0), "4242 4242 4242 4242");
        Person.type((android.widget.TextView) card.getChildAt(1), "12/49");
        Person.type((android.widget.TextView) card.getChildAt(2), "123");
        Person.tap(sheet.getBinding().changeButton);
        StandInSession.until(() -> Person.texts(front.getWindow().getDecorView()).contains("\u0639\u0630\u0631\u064b\u0627\u060c \u062d\u062f\u062b \u062e\u0637\u0623"));
    }

    /** A paused member's "resubscribe now" resumes the Stripe subscription at the server: subscribed again. */
    @Test
    public void aPausedMemberResumes() throws Exception {
        resubscribesFromTheManageScreen("paused@example.org", 7);
    }

    /** A cancelled Stripe member, paid by card, reactivates from the manage screen: the server renews the subscription. */
    @Test
    public void aCancelledStripeMemberReactivates() throws Exception {
        resubscribesFromTheManageScreen("cancelled@example.org", 6);
    }

    /** A Stripe member in the given status taps the manage screen's "resubscribe now" and is subscribed again. */
    private void resubscribesFromTheManageScreen(String email, int status) throws Exception {
        session.signIn(email);
        session.backend.setSubscription(email, status, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        MySubscriptionFragment screen = openManageScreen();
        assertEquals(screen.getString(R.string.resubscribe_now), Person.read(screen.binding45.footerText));
        Person.tap(screen.binding45.footerText);
        StandInSession.until(() -> status() == 2);
    }

    /**
     * A member whose cash voucher waits unpaid (created with the app's voucher request) opens the manage screen: the
     * pending payment opens over it with the voucher's reference number; checking it tells that it is not paid yet.
     */
    @Test
    public void aWaitingVoucherIsShownAndNotPaidYet() throws Exception {
        session.signIn("voucher@example.org");
        String reference = session.api.createZaltevexPayment(new com.bellador.app.model.api.response.zaltevex.InitiateCashPaymentRequest(
                "01001234567", "voucher@example.org", "Reader", "com.bellador.premium.notrial", "USD",
                new app.parcel.ActionSource(app.parcel.ActionSourceScreen.settings_page), false)).execute().body().getReferenceNumber();
        // An app screen in front: the check's loading screen needs the app's own activity.
        FragmentActivity front = Robolectric.buildActivity(com.bellador.app.ui.activities.cusom_webview.WebViewActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.bellador.app.ui.activities.cusom_webview.WebViewActivity.class)
                        .putExtra("EXTRA_URL", "https://www.books.example/").putExtra("EXTRA_TITLE", "")).setup().get();
        AppNavigator.showSectionFragment(null, false);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PendingPaymentFragment);
        PendingPaymentFragment pending = (PendingPaymentFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> pending.getView() != null && reference.equals(pending.getBinding().statusView.getText().toString()));
        assertEquals(reference, Person.read(pending.getBinding().statusView));

        Person.tap(pending.getBinding().payButton);
        String notYet = pending.getString(R.string.payment_has_not_been_done_yet);
        StandInSession.until(() -> Person.texts(front.getWindow().getDecorView()).contains(notYet));
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
    }

    private int status() {
        try {
            return session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view under root that reads the text. */
    private static View shown(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
