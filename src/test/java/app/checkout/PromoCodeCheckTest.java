package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.aldarel.CampaignHelper;
import app.network.Person;
import app.network.StandInSession;
import app.payment.SubscriptionFlow;
import app.prefs.AppPreferences;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionPackage;
import com.bellador.app.ui.activities.subscribe.PromoCodeActivity;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Promo codes: on the subscribe screen the promo field checks a code with the backend (applyDiscountCode);
 * a seeded code applies its discount campaign and the plans are priced again under it (the monthly price in the
 * chosen row's note, readable on the row), the member still unsubscribed. The promo-code screen (PromoCodeActivity)
 * shows the backend's refusal of an unknown code as text.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeCheckTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void dropState() {
        SubscriptionFlow.selectedPackage = null;
        CampaignHelper.overrideCampaign = null;
    }

    @Test
    public void subscribeScreensPromoFieldAppliesASeededCode() throws Exception {
        session.signIn("promo@example.org");
        AppPreferences.INSTANCE.setString(RuntimeEnvironment.getApplication(), "country_iso", "US");
        SubscribeFragment fragment = SubscribePlansTest.openSubscribeScreen();
        StandInSession.until(() -> fragment.getViewModel().getPackages().size() == 3 && fragment.bi.packagesList.getChildCount() == 3);

        PromoCodeView field = fragment.bi.promoCodeView;
        Person.type(field.getPromoCodeEditText(), "spring");
        Person.tap(field.getActivePromoCodeButton());
        StandInSession.until(() -> CampaignHelper.overrideCampaign != null);
        assertEquals("SPRING", CampaignHelper.overrideCampaign.getDiscountCode());
        assertEquals(fragment.getString(R.string.correct_promo_code), Person.read(field.getPromoCodeStatusMessage()));

        // The plans are priced again under the campaign (20% off): the yearly plan's discounted price.
        StandInSession.until(() -> fragment.getViewModel().getPackages().size() == 3
                && fragment.getViewModel().getPackages().get(0).getDiscountPriceNumber() > 0);
        SubscriptionPackage yearly = fragment.getViewModel().getPackages().get(0);
        assertEquals("com.bellador.premium_annual.notrial", yearly.getIdentifier());
        assertEquals(76.79f, yearly.getDiscountPriceNumber(), 0.001f);
        // The promo's monthly price (76.79 / 12) shows only in the yearly row's note, its colour apart from the row's fill.
        StandInSession.until(() -> ((TextView) fragment.bi.packagesList.getChildAt(0).findViewById(R.id.package_note)).getText().toString().contains("6.4"));
        View row = fragment.bi.packagesList.getChildAt(0);
        TextView note = row.findViewById(R.id.package_note);
        assertTrue(Person.read(note).contains("6.4"));
        int fill = ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(note.getCurrentTextColor(), fill) >= 4.5);
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());
    }

    /**
     * The promo-code screen: an unknown code is refused with the backend's reason as text and nothing is applied; the
     * seeded 7-day code then grants its free week, worded as 7 days.
     */
    @Test
    public void promoCodeScreenRefusesAnUnknownCodeAndGrantsASeededOne() throws Exception {
        session.signIn("nope@example.org");
        PromoCodeActivity screen = Robolectric.buildActivity(PromoCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromoCodeActivity.class)).setup().get();
        Person.type(screen.findViewById(R.id.code), "nope42");
        Person.tap(screen.findViewById(R.id.subscribe));
        StandInSession.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This promo code is not valid.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertNull(CampaignHelper.overrideCampaign);
        assertFalse(session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus() == 2);
        dialog.dismiss();

        Person.type(screen.findViewById(R.id.code), "spring");
        Person.tap(screen.findViewById(R.id.subscribe));
        StandInSession.until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        String granted = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(granted, granted.contains("\u0644\u0645\u062f\u0629 7 \u0623\u064a\u0627\u0645"));
    }
}
