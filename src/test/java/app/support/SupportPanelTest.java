package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.SubscribeFragment;
import app.checkout.SubscribePlansTest;
import app.help.HelpFormFragment;
import app.help.SubscribeTitlesFragment;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.ui.IssueTitleViewHolder;
import app.payment.SubscriptionFlow;
import app.payment.ui.HelpPaymentMethodViewHolder;
import app.prefs.AppPreferences;
import app.startup2.ActivityLifecycleListener;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.HelpPaymentMethod;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;
import com.instabug.bug.BugReporting;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import subscription.SubscribeLauncher;

/**
 * Help: the support panel (CustomerSupportFragment, which sign-up's "contact us" link opens) offers a bug report
 * and a feature request under its title; a bug report opens the support channel's report (the Instabug stand-in). The
 * subscription help form for the issue "payment methods do not suit me", reached from the subscribe screen's link to
 * its list of issues, asks for the explanation and a payment method before it sends, and hands its report (with the
 * ticked method) on to the support channel's report screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportPanelTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void supportPanelOpensABugReport() {
        ReflectionHelpers.setStaticField(BugReporting.class, "lastShownType", -1);
        LoginActivity activity = LoginScreens.launch().get();
        Person.tap(activity.findViewById(R.id.signupButton));
        SignupFragment signup = (SignupFragment) LoginScreens.shown(activity);
        Person.tapLink(signup.getBi().titleText, activity.getString(R.string.contact_us));
        StandInSession.until(() -> LoginScreens.shown(activity) instanceof CustomerSupportFragment && LoginScreens.shown(activity).getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CustomerSupportFragment panel = (CustomerSupportFragment) LoginScreens.shown(activity);

        assertEquals(activity.getString(R.string.contact_support), Person.read(panel.requireView().findViewById(R.id.title)));
        assertEquals(activity.getString(R.string.report_enhancement), Person.read(panel.binding.panel.reportEnhancementText));
        assertEquals(View.GONE, panel.binding.panel.continueChatContainer.getVisibility()); // no chat yet
        assertEquals(activity.getString(R.string.report_bug), Person.read(panel.binding.panel.reportBugText));
        Person.tap(panel.binding.panel.reportBugText);
        assertEquals(0, (int) ReflectionHelpers.getStaticField(BugReporting.class, "lastShownType")); // a bug report
    }

    @Test
    public void paymentHelpFormAsksForAMethodThenSendsTheChosenOne() throws Exception {
        session.signIn("help@example.org");
        AppPreferences.INSTANCE.setString(RuntimeEnvironment.getApplication(), "country_iso", "US");
        SubscribeFragment plans = SubscribePlansTest.openSubscribeScreen();
        FragmentActivity activity = plans.requireActivity();
        // The subscribe screen's link into the subscription help.
        assertEquals(activity.getString(R.string.my_subscription_questions), Person.read(plans.bi.monthlyPrice));
        Person.tap(plans.bi.monthlyPrice);
        SubscribeTitlesFragment issues = shown(activity, SubscribeTitlesFragment.class);
        IssueTitleViewHolder issue = (IssueTitleViewHolder) issues.bi.list.findViewHolderForAdapterPosition(1);
        assertEquals(SubscriptionFlow.getSubscriptionIssues().get(1).getTitle(), Person.read(issue.binding.titleText));
        Person.tap(issue.binding.container);
        HelpFormFragment form = shown(activity, HelpFormFragment.class);

        View send = (View) form.binding.sendButton.getParent();
        assertEquals(activity.getString(R.string.send), Person.read(form.binding.sendButton));
        assertFalse(Person.sees(form.binding.issueExtraView)); // the benefits belong to issue 2
        Person.tap(send); // nothing explained yet: the form asks for it and stays
        assertTrue(Person.texts(form.binding.inputLayout).contains(activity.getString(R.string.error_empty_help_form)));
        Person.type(form.binding.explainIssueEditText, "I can only pay in cash.");
        Person.type(form.binding.contactField, "1001234567");
        Person.tap(send); // no payment method ticked yet: the form says so and stays
        assertEquals(activity.getString(R.string.error_empty_chose_payment_method_form), Person.read(form.binding.errorText));
        assertTrue(form.isAdded());

        RecyclerView methods = form.binding.paymentsList;
        HelpPaymentMethodViewHolder cash = (HelpPaymentMethodViewHolder) methods.findViewHolderForAdapterPosition(0);
        assertEquals(((HelpPaymentMethod) form.paymentMethods.get(0)).getTitle(), Person.read(cash.binding.titleText));
        Person.tap(cash.itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HelpPaymentMethodViewHolder ticked = (HelpPaymentMethodViewHolder) methods.findViewHolderForAdapterPosition(0); // the row redrawn
        assertTrue(Person.sees(ticked.binding.tickImage) && ticked.binding.tickImage.getDrawable() != null);
        Person.tap(send);
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(HelpFormFragment.class::isInstance));
        // The report waits for the support channel's report screen, where it fills in the message.
        List<?> watchers = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        String report = watchers.stream().filter(ActivityLifecycleListener.class::isInstance)
                .map(w -> ReflectionHelpers.getField(w, "param1")).filter(String.class::isInstance).map(String.class::cast).findFirst().get();
        assertTrue(report, report.contains(cash.binding.titleText.getText()) && report.contains("1001234567"));
    }

    /** Turning the device on the help form makes the screen anew: the form is shown again, its send button there. */
    @Test
    public void helpFormOutlivesATurnOfTheDevice() throws Exception {
        session.signIn("help-turn@example.org");
        AppPreferences.INSTANCE.setString(RuntimeEnvironment.getApplication(), "country_iso", "US");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscribeLauncher.open(host, new ActionSource(ActionSourceScreen.settings_page), false, null, false, 28);
        ActivityController<SubscribeActivity> screen = Robolectric.buildActivity(SubscribeActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        SubscribeFragment plans = (SubscribeFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        Person.tap(plans.bi.monthlyPrice);
        SubscribeTitlesFragment issues = shown(screen.get(), SubscribeTitlesFragment.class);
        Person.tap(((IssueTitleViewHolder) issues.bi.list.findViewHolderForAdapterPosition(1)).binding.container);
        shown(screen.get(), HelpFormFragment.class);
        screen.recreate();
        HelpFormFragment form = shown(screen.get(), HelpFormFragment.class);
        assertEquals(screen.get().getString(R.string.send), Person.read(form.binding.sendButton));
    }
}
