package app.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.cancel.feedback.CancelConfirmationFragment;
import app.cancel.feedback.HaveBugFragment;
import app.cancel.feedback.MissingBooksFragment;
import app.cancel.feedback.OtherIssueFragment;
import app.cancel.feedback.ReplacementFoundFragment;
import app.offer.RedeemOneMonthFragment;
import app.offer.YouGotFreeMonthFragment;
import app.zaltevex.pending.MySubscriptionFragment;
import app.zaltevex.pending.ResubscribedFragment;
import app.databinding2.CorrectAnswerBinding;
import app.cancel.feedback.PausePeriodFragment;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.ui.custom.InstabugEditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * Cancel / pause / defer and the retention offer, from their screens as a person taps them: the manage screen's
 * cancel row opens the reasons (YouWillMissFragment, after its defer and pause checks), reason 1 asks for confirmation
 * (CancelConfirmationFragment), and the defer offer then cancels at the server or defers the next payment a month; the
 * pause screen (PausePeriodFragment) pauses for the period picked and refuses a pause of no months; the retention
 * offer's page (RedeemOneMonthFragment) shows the server's offer and redeems it; each screen closes by its own button.
 * Subscriptions are only set by the tests' own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelPauseDeferTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void signOut() {
        SubscriptionFlow.retryCount = 0;
    }

    /** The reasons, opened from the manage screen's cancel row of a member who may pause and defer. */
    private YouWillMissFragment reasons(String email) throws Exception {
        session.signIn(email);
        session.backend.setSubscription(email, 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        FragmentActivity front = webScreen();
        AppNavigator.showSectionFragment(null, false);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MySubscriptionFragment);
        MySubscriptionFragment manage = (MySubscriptionFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> manage.getSubscriptionDetails() != null && manage.binding45.titleText.isEnabled());

        Person.tap(manage.binding45.titleText);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof YouWillMissFragment);
        YouWillMissFragment reasons = (YouWillMissFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> reasons.wasEligibleForOffer && reasons.getBinding().secondList.getChildCount() == 6);
        return reasons;
    }

    /** The back of the reasons' header closes them over the manage screen. */
    @Test
    public void backClosesTheReasons() throws Exception {
        YouWillMissFragment reasons = reasons("undecided@example.org");
        FragmentActivity front = reasons.requireActivity();
        Person.tap(reasons.getBinding().header.findViewById(R.id.back_button));
        assertTrue(front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MySubscriptionFragment);
    }

    /**
     * Reasons 3 to 6 (missing books, a technical issue, another app, other) each open their labelled screen over the
     * reasons, whose header's back returns to them; the "other" reason's text, typed and sent with cancel from the report
     * screen it opens, fills the report; the subscription is then cancelled at the server and the days left are shown.
     */
    @Test
    public void reasonsThreeToSixOpenTheirScreensAndTheOtherReasonIsSent() throws Exception {
        YouWillMissFragment reasons = reasons("reasons@example.org");
        FragmentActivity front = reasons.requireActivity();
        Class<?>[] screens = {MissingBooksFragment.class, HaveBugFragment.class, ReplacementFoundFragment.class, OtherIssueFragment.class};
        for (int i = 0; i < 4; i++) {
            View row = reasons.getBinding().secondList.getChildAt(i + 2);
            Person.reach(row);
            Person.tap(row);
            Class<?> screen = screens[i];
            StandInSession.until(() -> screen.isInstance(front.getSupportFragmentManager().findFragmentById(android.R.id.content)));
            Fragment shown = front.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(Person.texts(shown.requireView()).contains(shown.getString(R.string.my_subscription_cancel)));
            if (i < 3) {
                Person.tap(shown.requireView().findViewById(R.id.back_button));
                assertTrue(front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof YouWillMissFragment);
            }
        }
        OtherIssueFragment other = (OtherIssueFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Person.type(other.getBi().input, "Too little time to read");
        assertEquals(other.getString(R.string.yes_cancel), Person.read(other.getBi().titleText));
        Person.tap(other.getBi().titleText);
        Activity report = reportScreen();
        assertTrue(Person.read(((InstabugEditText) report.findViewById(R.id.instabug_edit_text_message)).getEditText()).contains("Too little time to read"));
        assertEquals(report.getString(R.string.send), Person.read(report.findViewById(R.id.send)));
        Person.tap(report.findViewById(R.id.send));
        StandInSession.until(() -> status() == 6);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RemainingDaysCancelFragment);
    }

    /** Missing books, cancel chosen, but the report screen left by back unsent: the screen stays and nothing is cancelled. */
    @Test
    public void leavingTheMissingBooksReportUnsentKeepsTheSubscription() throws Exception {
        YouWillMissFragment reasons = reasons("unsent@example.org");
        FragmentActivity front = reasons.requireActivity();
        View row = reasons.getBinding().secondList.getChildAt(2);
        Person.reach(row);
        Person.tap(row);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MissingBooksFragment);
        MissingBooksFragment missing = (MissingBooksFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Person.tap(missing.getBi().countView);
        reportScreen().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(missing.isAdded() && front.getSupportFragmentManager().findFragmentById(android.R.id.content) == missing);
        assertEquals(2, status());
    }

    /** The report screen BugReporting.show opened, once the loading cover the app lays over it is gone. */
    private static Activity reportScreen() {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportingContainerActivity.class.getName(), opened.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(ReportingContainerActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return report;
    }

    /**
     * Reason 1 on the cancel screen, opened from the manage screen's cancel row: the member may pause, so the
     * confirmation is asked; a monthly member who may defer is then offered to defer the next payment.
     */
    private RedeemOneMonthFragment deferOffer(String email) throws Exception {
        YouWillMissFragment reasons = reasons(email);
        FragmentActivity front = reasons.requireActivity();
        View first = reasons.getBinding().secondList.getChildAt(0);
        Person.reach(first);
        assertEquals("\u0623\u0631\u063a\u0628 \u0641\u064a \u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u062c\u062f\u064a\u062f \u0627\u0644\u062a\u0644\u0642\u0627\u0626\u064a \u0644\u0644\u0625\u0634\u062a\u0631\u0627\u0643",
                Person.texts(first).get(0));
        Person.tap(first);

        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof CancelConfirmationFragment);
        CancelConfirmationFragment confirm = (CancelConfirmationFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(confirm.getString(R.string.yes_cancel), Person.read(confirm.binding6.titleView));
        Person.tap(confirm.binding6.titleView);

        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RedeemOneMonthFragment);
        RedeemOneMonthFragment offer = (RedeemOneMonthFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertFalse(offer.isRedeemOneMonthFree);
        return offer;
    }

    /** Cancelling on the defer offer cancels the Stripe subscription at the server; the days left lead to the main page. */
    @Test
    public void cancelFromTheManageScreenWithReasonOne() throws Exception {
        RedeemOneMonthFragment offer = deferOffer("leaving@example.org");
        FragmentActivity front = offer.requireActivity();
        Person.tap(offer.getBinding().confrimAndCancel);
        StandInSession.until(() -> status() == 6);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RemainingDaysCancelFragment);
        tapToMainPage(front, ((RemainingDaysCancelFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content)).binding.confrimAndNotCancel);
    }

    /** The button of a result screen that leads to the main page, tapped: the main tabs open. */
    private static void tapToMainPage(FragmentActivity front, TextView button) {
        assertEquals(front.getString(R.string.go_to_main_page), Person.read(button));
        Person.tap(button);
        assertEquals(MainTabbedActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taking the defer offer instead moves the next payment a month later; the subscription runs on. */
    @Test
    public void deferringMovesTheNextPaymentAMonth() throws Exception {
        RedeemOneMonthFragment offer = deferOffer("staying@example.org");
        long end = expiry();
        Person.tap(offer.getBinding().getOfferButton);
        StandInSession.until(() -> expiry() == end + 30L * 24 * 3600 * 1000);
        assertEquals(2, status());
    }

    private int status() {
        try {
            return session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A screen of the app in front (the cancel screens open over the current activity's content, whichever it is). */
    private static WebViewActivity webScreen() {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("EXTRA_URL", "https://www.books.example/").putExtra("EXTRA_TITLE", "")).setup().get();
    }

    /**
     * The retention offer's page as the offerredemption link opens it (a free month, no discount): it shows the
     * server's offer, and taking it moves the running subscription's end a month later.
     */
    @Test
    public void retentionOfferAddsAFreeMonth() throws Exception {
        session.signIn("offer@example.org");
        session.backend.setSubscription("offer@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "com.bellador.premium.notrial");
        long end = session.api.getSubscriptionDetails().execute().body().getExpiryDate();
        FragmentActivity front = webScreen();
        RedeemOneMonthFragment offer = RedeemOneMonthFragment.newInstance(CancellationReason.none, false, "", true, "0-1");
        front.getSupportFragmentManager().beginTransaction().add(android.R.id.content, offer).commitNow();
        StandInSession.until(() -> "1 free month".equals(offer.getBinding().rightText.getText().toString()));
        assertEquals("1 free month", Person.read(offer.getBinding().rightText));
        assertEquals("Get the offer", Person.read(offer.getBinding().getOfferButton));

        Person.tap(offer.getBinding().getOfferButton);
        StandInSession.until(() -> front.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof YouGotFreeMonthFragment);
        assertEquals(end + 30L * 24 * 3600 * 1000, expiry());
        assertEquals(2, status());
        tapToMainPage(front, ((YouGotFreeMonthFragment) front.getSupportFragmentManager().findFragmentById(android.R.id.content)).getBinding().actionButton);
    }

    private long expiry() {
        try {
            return session.api.getSubscriptionDetails().execute().body().getExpiryDate();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The pause screen's confirm pauses a Stripe subscription for the period picked (the subscription is set as a
     * finished payment sets it, by the test's own call): the server then reports a pause date.
     */
    @Test
    public void confirmOnThePauseScreenPausesTheSubscription() throws Exception {
        session.signIn("pausing@example.org");
        session.backend.setSubscription("pausing@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "monthly");
        SubscriptionFlow.retryCount = SubscriptionDetailsResponse.Companion.getSTRIPE();
        // The screen opens over the current activity's content, whichever it is.
        WebViewActivity host = webScreen();
        PausePeriodFragment pause = new PausePeriodFragment();
        Bundle args = new Bundle();
        args.putParcelable("cancelReasonTypeArg", CancellationReason.wantsToStopRenewal);
        pause.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pause).commitNow();
        pause.pauseOption = 2;
        shadowOf(Looper.getMainLooper()).idle();
        pause.getBi().executePendingBindings();
        Person.tap(pause.getBi().confrimAndNotCancel);

        long until = System.currentTimeMillis() + 10_000;
        while (session.api.getSubscriptionDetails().execute().body().getPauseDate() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(session.api.getSubscriptionDetails().execute().body().getPauseDate());
        // The paused screen's close image closes it.
        StandInSession.until(() -> host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ResubscribedFragment);
        ResubscribedFragment paused = (ResubscribedFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Person.tap(((CorrectAnswerBinding) paused.getBinding()).closeImage);
        assertFalse(paused.isAdded());
    }

    /** A pause of no months, confirmed on the pause screen: the server refuses it and the subscription runs on. */
    @Test
    public void pauseOfNoMonthsIsRefused() throws Exception {
        session.signIn("nopause@example.org");
        session.backend.setSubscription("nopause@example.org", 2, SubscriptionDetailsResponse.Companion.getSTRIPE(), "monthly");
        SubscriptionFlow.retryCount = SubscriptionDetailsResponse.Companion.getSTRIPE();
        WebViewActivity host = webScreen();
        PausePeriodFragment pause = new PausePeriodFragment();
        Bundle args = new Bundle();
        args.putParcelable("cancelReasonTypeArg", CancellationReason.wantsToStopRenewal);
        pause.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pause).commitNow();
        pause.pauseOption = 0;
        shadowOf(Looper.getMainLooper()).idle();
        pause.getBi().executePendingBindings();
        Person.tap(pause.getBi().confrimAndNotCancel);
        StandInSession.until(() -> host.getSupportFragmentManager().findFragmentByTag(cancellation.SubscribeResultFragment.DEFAULT_SCALE.tag()) != null);
        androidx.fragment.app.Fragment result = host.getSupportFragmentManager().findFragmentByTag(cancellation.SubscribeResultFragment.DEFAULT_SCALE.tag());
        // The result screen tells of the failure.
        StandInSession.until(() -> result.getView() != null
                && Person.texts(result.requireView()).contains("\u0639\u0630\u0631\u064b\u0627\u060c \u062d\u062f\u062b \u062e\u0637\u0623"));
        assertEquals(null, session.api.getSubscriptionDetails().execute().body().getPauseDate());
        assertEquals(2, status());
    }
}
