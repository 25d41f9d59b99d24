package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bellador.app.model.common.subs.SubscriptionPackage;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import subscription.SubscribeLauncher;

/**
 * J34, subscribe: the subscribe screen opened with the intent SubscribeLauncher builds loads the products, asks the
 * store for their prices (the billing stand-in lists none) and shows the backend's plans, longest first with the
 * yearly plan chosen; the Google button then offers the other payment methods (Play has no product to sell), and
 * paying with Google Play there ends on the app's failure screen, the member still unsubscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribePlansTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void dropState() {
        SubscriptionFlow.selectedPackage = null;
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
        SubscribeFragment fragment = openSubscribeScreen();
        RecyclerView list = fragment.bi.packagesList;
        StandInSession.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        return fragment;
    }

    @Test
    public void screenListsThePlansAndAPurchaseEndsUnpaid() throws Exception {
        SubscribeFragment fragment = plansShown("plans@example.org");
        List<String> rows = texts(fragment.bi.packagesList);
        assertTrue(rows.toString(), rows.get(1).startsWith("95.99") && rows.get(4).startsWith("54.99") && rows.get(7).startsWith("9.99"));
        assertEquals(View.VISIBLE, fragment.bi.contentLayout.getVisibility());
        assertEquals("com.bellador.premium_annual.notrial", SubscriptionFlow.selectedPackage.getIdentifier());
        // The plan rows and the two pay buttons each have a size and none covers another.
        List<Rect> boxes = new ArrayList<>();
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < fragment.bi.packagesList.getChildCount(); i++) shown.add(fragment.bi.packagesList.getChildAt(i));
        shown.add(fragment.bi.subscribeWithGoogleButton);
        shown.add(fragment.bi.otherSubscribe);
        for (View view : shown) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            assertFalse(box.toString(), box.isEmpty());
            for (Rect other : boxes) assertFalse(box + " " + other, Rect.intersects(box, other));
            boxes.add(box);
        }

        // Play sells none of the plans (the prices came from the backend): the Google button offers the other methods.
        fragment.bi.subscribeWithGoogleButton.performClick();
        FragmentManager screens = fragment.requireActivity().getSupportFragmentManager();
        StandInSession.until(() -> screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName()) != null);
        OtherPaymentMethodsFragment methods = (OtherPaymentMethodsFragment) screens.findFragmentByTag(OtherPaymentMethodsFragment.class.getName());
        StandInSession.until(() -> methods.tracker != null);

        // The sheet fixes its list's height at its first layout, before the country's methods arrive: the rows are
        // the adapter's own. The Google Play row's pay button, answered unpaid by the store.
        PaymentOptionAdapter options = methods.tracker;
        int google = -1;
        for (int i = 0; i < options.getOptions().size(); i++) if (options.getOptions().get(i).getId() == 0) google = i;
        PaymentOptionViewHolder row = (PaymentOptionViewHolder) options.createViewHolder(methods.getBinding().itemsList, 0);
        options.bindViewHolder(row, google);
        row.getBi().submitButton.performClick();
        StandInSession.until(() -> screens.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i()) != null);
        SubscribeResultFragment result = (SubscribeResultFragment) screens.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i());
        StandInSession.until(() -> result.getView() != null);
        assertFalse(result.requireArguments().getBoolean("isSuccessArg", true));
        assertTrue(texts(result.requireView()).toString(), texts(result.requireView()).contains("\u0639\u0630\u0631\u064b\u0627\u060c \u062d\u062f\u062b \u062e\u0637\u0623"));
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
    }

    /** A plan chosen earlier that is no longer on sale is refused with the app's message; no payment screen opens. */
    @Test
    public void planNoLongerOnSaleIsNotPaidFor() throws Exception {
        SubscribeFragment fragment = plansShown("stale@example.org");
        Parcel parcel = Parcel.obtain();
        SubscriptionFlow.selectedPackage.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SubscriptionPackage stale = SubscriptionPackage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        stale.setIdentifier("com.bellador.premium_quarterly.notrial");
        SubscriptionFlow.selectedPackage = stale;

        fragment.bi.otherSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment.getString(R.string.packagE_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(fragment.requireActivity().getSupportFragmentManager().findFragmentByTag(OtherPaymentMethodsFragment.class.getName()));
    }
}
