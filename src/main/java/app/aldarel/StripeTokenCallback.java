/*
 * Receives the card token result from the Stripe SDK and picks the next server call. When changing
 * a card, it sends the token ID to initiate a payment-method change, which
 * StripeCardChangeCallback continues. Otherwise it starts a Stripe subscription with the product,
 * email, token and source, continued by StripeSubscriptionCallback. The campaign tag lookup uses
 * the same override-then-default order as SubscriptionFlow. A tokenizing error is reported and
 * passed to CardFormHelper with the tokenize_error message.
 */
package app.aldarel;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.model.api.request.subscribtion.ChangeCardRequest;
import com.bellador.app.model.api.request.subscribtion.InitiateStripeSubRequest;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Collection;

import app.analytics.AnalyticsTracker;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.errors.ErrorReporter;

public final class StripeTokenCallback implements ApiResultCallback {

    public final Stripe $stripe;
    public final boolean $isChangeCard;
    public final String $email;
    public final FragmentActivity $fragment;

    public final String $productId;
    public final float $amount;
    public final boolean $freeTrial;
    public final ActionSource $listener;

    /**
     * Holds everything the follow-up callbacks need, so it can be passed on without fetching it
     * again.
     */
    public StripeTokenCallback(boolean isChangeCard, Stripe stripe, FragmentActivity fragment, String email, String productId, float amount, boolean freeTrial, ActionSource actionSource) {
        this.$isChangeCard = isChangeCard;
        this.$stripe = stripe;
        this.$fragment = fragment;
        this.$email = email;
        this.$productId = productId;
        this.$amount = amount;
        this.$freeTrial = freeTrial;
        this.$listener = actionSource;
    }

    @Override
    public final void onError(Exception e) {
        String localizedMessage = e.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "unknown";
        }
        // A fixed code 3000 for analytics; no server error code exists at this stage.
        Integer errorCode = 3000;
        String productId = this.$productId;
        AnalyticsTracker.trackSubscribeFailed(productId, "createCardToken", 1, localizedMessage, errorCode);
        ErrorReporter.reportException(e);
        FragmentActivity fragment = this.$fragment;
        // The activity is used as a Context here, so it must be non-null when tokenizing fails.
        String string = fragment.getString(R.string.tokenize_error);
        // The outcome handler gets a null error code, so the user sees the tokenize_error text
        // rather than the exception message.
        CardFormHelper.handlePaymentOutcome(productId, this.$email, null, string, this.$listener);
    }

    @Override
    public final void onSuccess(StripeModel stripeModel) {
        // The cast assumes the SDK delivers a Token for this request.
        Token result = (Token) stripeModel;
        boolean changeCard = this.$isChangeCard;
        FragmentActivity fragment = this.$fragment;
        // The card-change branch returns early and never reads campaign tags.
        if (changeCard) {
            String tokenId = result.getId();
            // Uses the default API, not the secondary one. The token ID is also handed to the
            // follow-up callback.
            ApiFactory.getDefaultApi(fragment).initiateChangePaymentMethod(new ChangeCardRequest(tokenId)).enqueue(new StripeCardChangeCallback(this.$amount, this.$fragment, this.$listener, this.$stripe, this.$email, this.$productId, tokenId, this.$freeTrial));
            return;
        }
        String tokenId2 = result.getId();
        String productId = this.$productId;
        // A non-null override campaign takes priority; otherwise the default campaign is used.
        ActiveCampaignResponse campaign = CampaignHelper.overrideCampaign;
        if (campaign == null) {
            campaign = CampaignHelper.defaultCampaign;
        }
        Collection tagsFor;
        // A missing campaign or a null tag collection both become an empty list.
        if (campaign == null || (tagsFor = campaign.getTagsFor(productId)) == null) {
            tagsFor = new ArrayList<>();
        }
        // The last boolean is true only when the chosen campaign has at least one tag for this
        // product. For example, tags ["promo"] give true, and no campaign gives false.
        ApiFactory.getSecondaryApi(fragment).initiateStripeSubscription(new InitiateStripeSubRequest(this.$productId, this.$email, tokenId2, this.$listener, !tagsFor.isEmpty())).enqueue(new StripeSubscriptionCallback(this.$fragment, this.$email, this.$productId, this.$amount, this.$listener, this.$stripe));
    }
}
