package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;
import app.aldarel.CampaignHelper;
import app.text2.ErrorState;
import app.text2.SuccessState;

import com.bellador.app.R;
import com.bellador.app.model.api.response.promo_code.PromoCodeCampaignResponse;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

/**
 * J35, promo codes: the subscription screen's PromoCodeFetcher checks a code through the app's
 * signed API client. Without the native signing library (the gate) no code is applied: the screen
 * gets an error, never a discount. On the test's client the backend stand-in applies a seeded code's discount
 * campaign (the member stays unsubscribed) and refuses a wrong one with its message; the screen's promo field
 * (PromoCodeView, its PromoCodeHandler) applies the campaign or shows the refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeCheckTest {
    @Test
    public void promoCodeIsNotAppliedBehindTheGate() throws Exception {
        SubscriptionViewModel model = new SubscriptionViewModel();
        PromoCodeFetcher fetcher = new PromoCodeFetcher(model, "SPRING", null);
        kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fetcher.fetch(model, "SPRING", continuation));
        ShadowLooper.idleMainLooper();

        Object outcome = model.getPurchaseLiveData().getValue();
        assertTrue(String.valueOf(outcome), outcome instanceof ErrorState);
        String message = ((ErrorState) outcome).message;
        assertTrue(message, message != null && message.contains("ecrets"));
    }

    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void backendAcceptsASeededCodeAndTheFieldShowsARefusal() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromoCodeView field = new PromoCodeView(activity);
        field.getPromoCodeEditText().setText("NOPE");
        field.getActivePromoCodeButton().performClick();
        assertEquals("NOPE", field.getPromoCodeHandler().promoCode);
        assertFalse(field.getPromoCodeEditText().isEnabled());

        session.logIn("promo@example.org");
        // The code the fetcher sends (applyDiscountCode, country based), answered as the field's handler takes it.
        Response<PromoCodeCampaignResponse> accepted = session.api.applyDiscountCode("spring", true).execute();
        assertTrue(accepted.body().isSuccess());
        boolean[] applied = {false};
        field.getPromoCodeHandler().onResult(new SuccessState(accepted.body()), () -> {
            applied[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(applied[0]);
        assertEquals("SPRING", CampaignHelper.overrideCampaign.getDiscountCode());
        assertEquals(0, session.api.getSubscriptionDetailsMinified().execute().body().getSubscriptionStatus());

        CampaignHelper.overrideCampaign = null;
        PromoCodeCampaignResponse wrong = session.api.applyDiscountCode("NOPE", true).execute().body();
        assertFalse(wrong.isSuccess());
        field.getPromoCodeHandler().onResult(new SuccessState(wrong), () -> kotlin.Unit.INSTANCE);
        assertEquals("This promo code is not valid.", field.getPromoCodeStatusMessage().getText().toString());
        assertEquals(activity.getColor(R.color.error_color), field.getPromoCodeStatusMessage().getCurrentTextColor());
        assertEquals(null, CampaignHelper.overrideCampaign);
    }
}
