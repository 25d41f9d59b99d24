/*
 * Carries the state of one card checkout and drives its last step after card validation. If
 * validation fails, it records analytics and an error report, hides the loading overlay and passes
 * a 3-D Secure message chosen by the error code to CardFormHelper. If it succeeds,
 * submitSubscription hides the overlay and sends either a payment-method change completion or a
 * Stripe subscription completion. It uses the same campaign tag rule as StripeTokenCallback and
 * hands the reply to SubscriptionChangeCallback or StripeSubscribeCallback.
 */
package app.aldarel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.model.api.request.subscribtion.ChangeCardRequest;
import com.bellador.app.model.api.request.subscribtion.CompleteStripeSubRequest;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.ArrayList;
import java.util.Collection;

import app.analytics.AnalyticsTracker;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.errors.ErrorReporter;
import org.greenrobot.eventbus.EventBus;

public final class SubscriptionFlow {

    public final FragmentActivity fragment;
    public final boolean isChangeCard;
    public final String productId;
    public final boolean isAddCard;
    public final float amount;
    public final String cardId;
    public final ActionSource listener;
    public final String email;

    /**
     * The activity serves as both the Context for string lookups and the host for later fragment
     * transactions.
     */
    public SubscriptionFlow(float amount, FragmentActivity fragment, ActionSource actionSource,
                            String cardId, String productId, String email, boolean isChangeCard, boolean isAddCard) {
        this.fragment = fragment;
        this.isChangeCard = isChangeCard;
        this.cardId = cardId;
        this.productId = productId;
        this.email = email;
        this.listener = actionSource;
        this.isAddCard = isAddCard;
        this.amount = amount;
    }

    /**
     * The step name records both flags, for example "waitingForCardValidation -
     * isChangeCard=true,isAddCard=false".
     */
    public final void onCardValidationError(int errorCode, Exception e) {
        // Analytics and error reporting run for every code, including codes that then show
        // nothing.
        StringBuilder sb = new StringBuilder("waitingForCardValidation - isChangeCard=");
        sb.append(this.isChangeCard);
        sb.append(",isAddCard=");
        sb.append(this.isAddCard);
        String step = sb.toString();
        String localizedMessage = e.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "unknown";
        }
        Integer code = errorCode;
        String productId = this.productId;
        AnalyticsTracker.trackSubscribeFailed(productId, step, 1, localizedMessage, code);
        ErrorReporter.reportException(e);
        String currency = null;
        Context context = this.fragment;
        ActionSource actionSource = this.listener;
        // Codes -1 and 0 go to the last block, which shows secure_3d_error.
        if (errorCode != -1 && errorCode != 0) {
            // Code 2 shows secure_3d_contact_bank.
            if (errorCode != 2) {
                if (errorCode != 3) {
                    // Code 3 shows secure_3d_error and code 4 shows secure_3d_contact_bank.
                    if (errorCode == 4) {
                        BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle);
                        belladorMessageEvent.attachment = Boolean.FALSE;
                        EventBus.getDefault().post(belladorMessageEvent);
                        String string = context.getString(R.string.secure_3d_contact_bank);
                        CardFormHelper.handlePaymentOutcome(productId, currency, null, string, actionSource);
                        return;
                    }
                    // Any other code, such as 1 or 5, returns with the overlay untouched and no
                    // message shown.
                    return;
                }
                BelladorMessageEvent belladorMessageEvent2 = new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle);
                belladorMessageEvent2.attachment = Boolean.FALSE;
                EventBus.getDefault().post(belladorMessageEvent2);
                String string2 = context.getString(R.string.secure_3d_error);
                CardFormHelper.handlePaymentOutcome(productId, currency, null, string2, actionSource);
                return;
            }
            BelladorMessageEvent belladorMessageEvent3 = new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle);
            belladorMessageEvent3.attachment = Boolean.FALSE;
            EventBus.getDefault().post(belladorMessageEvent3);
            String string3 = context.getString(R.string.secure_3d_contact_bank);
            CardFormHelper.handlePaymentOutcome(productId, currency, null, string3, actionSource);
            return;
        }
        // Each shown case first posts the toggle event with attachment FALSE. It then passes a
        // null currency and a null error code, so the user sees only the string resource.
        BelladorMessageEvent belladorMessageEvent4 = new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle);
        belladorMessageEvent4.attachment = Boolean.FALSE;
        EventBus.getDefault().post(belladorMessageEvent4);
        String string4 = context.getString(R.string.secure_3d_error);
        CardFormHelper.handlePaymentOutcome(productId, currency, null, string4, actionSource);
    }

    /**
     * Hides the loading overlay before the network call is queued, not after it returns.
     */
    public final void submitSubscription() {
        // attachment FALSE on the toggle event is the same signal used in the validation-error
        // cases.
        BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle);
        belladorMessageEvent.attachment = Boolean.FALSE;
        EventBus.getDefault().post(belladorMessageEvent);
        boolean changeCard = this.isChangeCard;
        FragmentActivity fragment = this.fragment;
        // The change path sends only the card ID, builds a kind-0 SubscriptionChangeCallback with
        // isAddCard in its flag slot, and returns.
        if (changeCard) {
            ApiFactory.getSecondaryApi(fragment).completeChangePaymentMethod(new ChangeCardRequest(this.cardId)).enqueue(new SubscriptionChangeCallback(fragment, this.isAddCard, this.productId, this.email, this.listener));
            return;
        }
        String productId = this.productId;
        // Override campaign first, then the default, as in StripeTokenCallback.
        ActiveCampaignResponse campaign = CampaignHelper.overrideCampaign;
        if (campaign == null) {
            campaign = CampaignHelper.defaultCampaign;
        }
        Collection tagsFor;
        // Both a missing campaign and a null tag collection give an empty list, so the flag below
        // is false.
        if (campaign == null || (tagsFor = campaign.getTagsFor(productId)) == null) {
            tagsFor = new ArrayList<>();
        }
        // The flag is true only when the product has at least one campaign tag. amount goes to the
        // callback for revenue tracking.
        ApiFactory.getSecondaryApi(fragment).completeStripeSubscription(new CompleteStripeSubRequest(this.productId, this.email, this.listener, !tagsFor.isEmpty())).enqueue(new StripeSubscribeCallback(fragment, this.productId, this.email, this.amount, this.listener));
    }
}
