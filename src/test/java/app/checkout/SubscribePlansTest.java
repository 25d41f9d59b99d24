package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.SubscriptionFlow;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.payment.option.PaymentOptionAdapter;
import app.payment.ui.PaymentOptionViewHolder;

import cancellation.SubscribeResultFragment;
import app.prefs.AppPreferences;

import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import subscription.SubscribeLauncher;

/**
 * Subscribe: the subscribe screen, opened from the settings screen's subscription card or with the intent
 * SubscribeLauncher builds, loads the products, asks the store for their prices (the billing stand-in lists none) and
 * shows the backend's plans, longest first with the yearly plan chosen; a person taps a plan, then the Google button,
 * which offers the other payment methods (Play has no product to sell). Paying there with Google Play or with a card
 * ends on the app's failure screen, the member still unsubscribed, whose button shows once its animation has played
 * and leads back to the plans; an expired card is not taken. In Egypt each cash row makes the payment it names; a paid
 * Google purchase is verified at the main screen's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribePlansTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void dropState() {
        SubscriptionFlow.selectedPackage = null;
        // The country the payment sheet found, kept for the process as the app keeps it.
        app.payment.CountryProvider.cachedCountry = null;
        app.payment.CountryProvider.countries.clear();
        // The store's purchase, and the billing manager the main screen made for itself (one per process).
        yh.b_2.setTestPurchase(null);
        app.billing3.BillingManager.instance = null;
    }

    public static SubscribeFragment openSubscribeScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscribeLauncher.open(host, new ActionSource(ActionSourceScreen.settings_page), false, null, false, 28);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
        return (SubscribeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Opens the subscribe screen as a member and waits for its three plans. */
    private SubscribeFragment plansShown(String email) throws Exception {
        session.signIn(email);
        // The country the start-up's configuration answer stores (ConfigResponseHandler), past the gate.
        AppPreferences.INSTANCE.setString(RuntimeEnvironment.getApplication(), "country_iso", "US");
        return withThreePlans(openSubscribeScreen());
    }

    /** The subscribe screen, once its three plans are listed. */
    private static SubscribeFragment withThreePlans(SubscribeFragment fragment) {
        RecyclerView list = fragment.bi.packagesList;
        StandInSession.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return fragment;
    }

    /**
     * Opens the subscribe screen as a new member does: the main screen (which loads the start-up configuration), the
     * profile's settings icon, then the settings screen's subscription card; waits for the three plans.
     */
    private SubscribeFragment plansFromSettingsCard(String email) throws Exception {
        session.signIn(email);
        MainTabs profile = new MainTabs(4);
        StandInSession.until(() -> AppPreferences.INSTANCE.getString(RuntimeEnvironment.getApplication(), "country_iso") != null);
        Person.tap(((ProfileBarView) profile.tab.requireView().findViewById(R.id.profile_bar_view)).settingsIcon);
        NewSettingsActivity settings = Robolectric.buildActivity(NewSettingsActivity.class,
                shadowOf(profile.main.get()).getNextStartedActivity()).setup().get();
        TextView card = settings.getBinding().subscriptionCard.binding.titleText;
        StandInSession.until(() -> card.getText().length() > 0);
        Person.tap(card);
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        return withThreePlans((SubscribeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void screenListsThePlansAndAPurchaseEndsUnpaid() throws Exception {
        SubscribeFragment fragment = plansFromSettingsCard("plans@example.org");
        List<String> rows = Person.texts(fragment.bi.packagesList);
        // Each row names its plan, then its price and period: the yearly plan and the 6-month one are told apart.
        assertTrue(rows.toString(), rows.get(1).startsWith("95.99") && rows.get(1).endsWith("/ \u0633\u0646\u0648\ufef3\u064b\ufe8e")
                && rows.get(4).startsWith("54.99") && rows.get(4).endsWith("/ \u0666 \u0623\u0634\u0647\u0631") && rows.get(7).startsWith("9.99"));
        assertEquals("com.bellador.premium_annual.notrial", SubscriptionFlow.selectedPackage.getIdentifier());
        // The monthly plan's row, tapped as a person taps it, is the plan chosen.
        Person.tap(fragment.bi.packagesList.getChildAt(2));
        assertEquals("com.bellador.premium.notrial", SubscriptionFlow.selectedPackage.getIdentifier());

        // Play sells none of the plans (the prices came from the backend): the Google button offers the other methods.
        Person.tap(fragment.bi.subscribeWithGoogleButton);
        FragmentManager screens = fragment.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName()) != null);
        OtherPaymentMethodsFragment methods = (OtherPaymentMethodsFragment) screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName());
        RecyclerView list = methods.getBinding().itemsList;
        StandInSession.until(() -> methods.tracker != null && list.getChildCount() == methods.tracker.getItemCount());

        // The Google Play row, opened and paid as a person does; the store answers unpaid.
        PaymentOptionViewHolder row = row(list, 0);
        Person.tap(row.getBi().backIcon);
        waitForAnimations(fragment.requireActivity());
        Person.tap(row.getBi().submitButton);
        StandInSession.until(() -> screens.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i()) != null);
        SubscribeResultFragment result = (SubscribeResultFragment) screens.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i());
        StandInSession.until(() -> result.getView() != null);
        assertFalse(result.requireArguments().getBoolean("isSuccessArg", true));
        StandInSession.until(() -> Person.texts(result.requireView()).contains("\u0639\u0630\u0631\u064b\u0627\u060c \u062d\u062f\u062b \u062e\u0637\u0623"));
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());

        // The loading animation ends its round as the clock runs; the button then shows, and takes the person back. The
        // host shows no window (it dispatches no app visibility), and a Lottie animation plays only while it is seen: it
        // is told so, as a shown window tells it on a device (drawing the whole window each frame is too slow here).
        StandInSession.until(() -> result.getBinding().animationView.getComposition() != null);
        result.getBinding().animationView.onVisibilityAggregated(true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(result.getString(R.string.try_again), Person.read(result.getBinding().actionButton));
        Person.tap(result.getBinding().actionButton);
        StandInSession.until(() -> !result.isAdded());
        assertTrue(Person.sees(fragment.bi.subscribeWithGoogleButton));
    }

    /**
     * A Google Play purchase the member paid and the app did not yet acknowledge (put in the store by this test, and
     * known to the backend as Play would know it): the main screen's start has the backend verify it, shows the
     * success screen, and the member is subscribed.
     */
    @Test
    public void theMainScreenVerifiesAPaidGooglePurchase() throws Exception {
        session.signIn("play@example.org");
        session.backend.addGooglePurchase("tok-play", "com.bellador.premium.notrial");
        yh.b_2.setTestPurchase(new com.android.billingclient.api.Purchase("{\"productId\": \"com.bellador.premium.notrial\","
                + " \"purchaseToken\": \"tok-play\", \"orderId\": \"GPA.2\", \"purchaseState\": 0, \"acknowledged\": false}", ""));
        org.robolectric.android.controller.ActivityController<MainTabbedActivity> main = Robolectric.buildActivity(MainTabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class)).setup();
        FragmentManager screens = main.get().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentById(android.R.id.content) instanceof SubscribeResultFragment
                && screens.findFragmentById(android.R.id.content).getView() != null);
        SubscribeResultFragment result = (SubscribeResultFragment) screens.findFragmentById(android.R.id.content);
        // Its animation plays while it is seen (see the unpaid test) and, once the clock has run, tells the success.
        StandInSession.until(() -> result.getBinding().animationView.getComposition() != null);
        result.getBinding().animationView.onVisibilityAggregated(true);
        StandInSession.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return result.getString(R.string.you_have_subscribed_successfully).equals(Person.read(result.getBinding().titleText));
        });
        assertEquals(2, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
        main.pause().stop().destroy();
    }

    /** Lets a second pass with the window drawn at each frame, as the screen draws it, so that animations run. */
    public static void waitForAnimations(android.app.Activity screen) {
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            screen.getWindow().getDecorView().draw(frame);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The shown row of the other-payment list for the payment method, scrolled to as a person scrolls. */
    public static PaymentOptionViewHolder row(RecyclerView list, int paymentId) {
        PaymentOptionAdapter options = (PaymentOptionAdapter) list.getAdapter();
        for (int i = 0; i < options.getOptions().size(); i++) {
            if (options.getOptions().get(i).getId() == paymentId) {
                Person.scrollTo(list);
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                return (PaymentOptionViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no payment method " + paymentId + " in " + options.getOptions());
    }

    /**
     * The card row of the other-payment sheet: an expired card keeps its pay button closed; a complete card is paid
     * for and, the card service answering no payment, ends on the app's failure screen, the member unsubscribed.
     */
    @Test
    public void anExpiredCardIsNotTakenAndACardPaymentEndsUnpaid() throws Exception {
        SubscribeFragment fragment = plansShown("card@example.org");
        Person.tap(fragment.bi.subscribeWithGoogleButton);
        FragmentManager screens = fragment.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName()) != null);
        OtherPaymentMethodsFragment methods = (OtherPaymentMethodsFragment) screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName());
        RecyclerView list = methods.getBinding().itemsList;
        StandInSession.until(() -> methods.tracker != null && list.getChildCount() == methods.tracker.getItemCount());
        PaymentOptionViewHolder row = row(list, 2);
        Person.tap(row.getBi().linearLayout);
        waitForAnimations(fragment.requireActivity());
        ViewGroup card = row.getBi().cardMultiline;
        Person.type((TextView) card.getChildAt(0), "4242 4242 4242 4242");
        Person.type((TextView) card.getChildAt(1), "01/20");
        Person.type((TextView) card.getChildAt(2), "123");
        assertFalse(row.getBi().payButton.isEnabled());

        Person.type((TextView) card.getChildAt(1), "12/49");
        assertTrue(row.getBi().payButton.isEnabled());
        Person.tap(row.getBi().payButton);
        StandInSession.until(() -> Person.texts(fragment.requireActivity().getWindow().getDecorView())
                .contains("\u0639\u0630\u0631\u064b\u0627\u060c \u062d\u062f\u062b \u062e\u0637\u0623"));
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
    }


    /**
     * The other-payment sheet of a member in Egypt (the profile's country, with a phone): the plans are in pounds, and
     * the sheet lists the cash voucher and the e-wallet beside the card and Google Play.
     */
    private OtherPaymentMethodsFragment egyptSheet(String email) throws Exception {
        session.signIn(email);
        session.api.updateProfile(new Gson().fromJson("{\"Username\": \"cash\", \"CountryId\": 63, \"PhoneNumberCountryCode\": \"20\", \"PhoneNumber\": \"1001234567\"}",
                com.bellador.app.model.api.request.setting.EditProfileRequest.class)).execute();
        // What the main screen fetches at its start: the configuration that switches the voucher and wallet on, and
        // the caller's country.
        app.aldarel.StartupHelper.instance.fetchGeneralConfig();
        StandInSession.until(() -> app.aldarel.StartupHelper.naguibActivatedResponse != null
                && "EG".equals(AppPreferences.INSTANCE.getString(RuntimeEnvironment.getApplication(), "country_iso")));
        SubscribeFragment fragment = openSubscribeScreen();
        StandInSession.until(() -> fragment.bi.packagesList.getAdapter() != null && fragment.bi.packagesList.getChildCount() == 3);
        assertTrue(Person.texts(fragment.bi.packagesList).toString(), Person.texts(fragment.bi.packagesList).get(1).startsWith("949"));

        // The countries an earlier test's sheet was still looking up (answered after it ended) are not this start's.
        app.payment.CountryProvider.cachedCountry = null;
        app.payment.CountryProvider.countries.clear();
        Person.tap(fragment.bi.subscribeWithGoogleButton);
        FragmentManager screens = fragment.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName()) != null);
        OtherPaymentMethodsFragment methods = (OtherPaymentMethodsFragment) screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName());
        RecyclerView list = methods.getBinding().itemsList;
        StandInSession.until(() -> methods.tracker != null && list.getChildCount() == methods.tracker.getItemCount());
        // The voucher and wallet prefill answers come after the rows are made, and each rebinds its row in a new
        // holder: the form is opened once both are in.
        StandInSession.until(() -> methods.tracker.getPrefillInfo() != null && methods.tracker.getPrefillInfoAlt() != null);
        waitForAnimations(methods.requireActivity());
        return methods;
    }

    /**
     * The row that names the cash voucher ("pay cash through" the voucher service, id 4) opens its form with the app's
     * hints, filled from the member's e-mail, phone and name; paid, the voucher is created unpaid and its reference
     * number shown; still unsubscribed.
     */
    @Test
    public void aMemberInEgyptGetsAnUnpaidVoucher() throws Exception {
        OtherPaymentMethodsFragment methods = egyptSheet("cash@example.org");
        PaymentOptionViewHolder voucher = row(methods.getBinding().itemsList, 4);
        assertTrue(Person.texts(voucher.itemView).toString(), Person.texts(voucher.itemView).toString()
                .contains("\u0627\u0644\u062f\u0641\u0639 \u0646\u0642\u062f\u0627\u064b \u0645\u0646 \u062e\u0644\u0627\u0644 \u0641\u0648\u0631\u064a"));
        Person.tap(voucher.getBi().backIcon);
        waitForAnimations(methods.requireActivity());
        PaymentOptionViewHolder form = row(methods.getBinding().itemsList, 4);
        StandInSession.until(() -> Person.read(form.getBi().nameInput).equals("cash@example.org"));
        assertEquals(List.of("01001234567", "cash"), List.of(Person.read(form.getBi().cvcInput), Person.read(form.getBi().cardInput)));
        assertEquals(List.of(methods.getString(R.string.enter_email), methods.getString(R.string.enter_phone), methods.getString(R.string.add_your_name)),
                List.of(form.getBi().nameInput.getHint().toString(), form.getBi().cvcInput.getHint().toString(), form.getBi().cardInput.getHint().toString()));
        Person.tap(form.getBi().payButton);
        FragmentManager screens = methods.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i()) instanceof ZaltevexResultFragment);
        View shown = screens.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i()).requireView();
        String reference = session.api.getSubscriptionDetails().execute().body().getPendingZaltevexPayment().getReferenceNumber();
        StandInSession.until(() -> Person.texts(shown).contains(reference));
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
    }

    /** The row that names the e-wallets (id 5), paid with the member's wallet phone, opens the wallet's payment page. */
    @Test
    public void aMemberInEgyptIsSentToTheWalletsPage() throws Exception {
        OtherPaymentMethodsFragment methods = egyptSheet("wallet@example.org");
        PaymentOptionViewHolder wallet = row(methods.getBinding().itemsList, 5);
        assertTrue(Person.texts(wallet.itemView).toString(), Person.texts(wallet.itemView).contains(
                "\u0627\u0644\u062f\u0641\u0639 \u0628\u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629"));
        Person.tap(wallet.getBi().linearLayout);
        waitForAnimations(methods.requireActivity());
        PaymentOptionViewHolder form = row(methods.getBinding().itemsList, 5);
        StandInSession.until(() -> Person.read(form.getBi().cvcInput).equals("01001234567"));
        Person.tap(form.getBi().payButton);
        FragmentManager screens = methods.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentById(android.R.id.content) instanceof PayPalFragment);
        PayPalFragment page = (PayPalFragment) screens.findFragmentById(android.R.id.content);
        StandInSession.until(() -> page.getView() != null);
        waitForAnimations(methods.requireActivity());
        android.webkit.WebView web = page.requireView().findViewById(R.id.web_view);
        assertEquals("\u0627\u0644\u062f\u0641\u0639 \u0628\u0627\u0644\u0645\u062d\u0627\u0641\u0638 \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629",
                Person.read(page.requireView().findViewById(R.id.title)));
        // Robolectric's web view draws no page (it measures 0x0 in any layout): the page asked for is its address.
        assertTrue(web.getUrl(), web.getUrl().contains("/ewallets/pay?ref="));
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
    }
}
