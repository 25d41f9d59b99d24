/*
 * Turns the outcome of a promo-code request, given as a UiResult, into calls on the UI callbacks
 * supplied at construction, and logs each redemption attempt as an analytics event. onResult is
 * the entry point. An error state shows its message and logs a failure; the idle state calls
 * onEmpty. A success state is split by whether the response reports success and carries a discount
 * campaign. Only a successful response with a campaign installs it as
 * CampaignHelper.overrideCampaign, runs the caller's onApplied and then onDone, and logs the
 * applied event. trackRedemption reads promoCode and appliedFrom when it logs, so whatever callers
 * set before onResult is what gets recorded.
 */
package app.subscribe.promo;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.aldarel.CampaignHelper;
import app.text2.ErrorState;
import app.text2.LoadState;
import app.text2.SuccessState;
import app.text2.UiResult;

import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.promo_code.PromoCodeCampaignResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import logging.EventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeHandler {
    /**
     * Starts as an empty string and is logged exactly as set.
     */
    public String appliedFrom;
    public boolean isApplying;
    public final Function0 onDone;
    public final Function1 onError;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Function0 onReset;
    public final Function1 onFailure;
    public final Function0 onLoading;
    public final Function1 onMessage;
    public final Function0 onEmpty;
    public String promoCode;
    /**
     * Not set by the constructor; PromoCodeClickListener checks it for null before invoking it.
     */
    public Function1 onPromoChanged;

    public PromoCodeHandler(PromoCodeAction onEmpty, PromoCodeResultAction onMessage, PromoCodeAction onDone, PromoCodeAction onLoading, PromoCodeResultAction onFailure, PromoCodeResultAction onError) {
        this.onEmpty = onEmpty;
        this.onMessage = onMessage;
        this.onDone = onDone;
        this.onLoading = onLoading;
        this.onFailure = onFailure;
        this.onError = onError;
        this.appliedFrom = "";
        this.promoCode = "";
    }

    /**
     * With applied true, logs client_applied_discount_code with the code, the source and the
     * override campaign's key and name, each "" when absent. Otherwise logs
     * client_promo_code_redemption_failed with the message ("" when null) and the code as decimal
     * text, -1 when null. For example, a null code and null message give fail_code "-1" and
     * fail_message "".
     */
    public final void trackRedemption(Integer code, String message, boolean applied) {
        String campaignName = "";
        if (applied) {
            AnalyticsTracker tracker = AnalyticsUtils.tracker;
            String promoCode = this.promoCode;
            String appliedFrom = this.appliedFrom;
            // onResult sets this field just before logging a successful apply, so the key and name
            // are those of the campaign just applied.
            ActiveCampaignResponse campaign = CampaignHelper.overrideCampaign;
            String campaignKey;
            if (campaign == null || (campaignKey = campaign.getKey()) == null) {
                campaignKey = "";
            }
            ActiveCampaignResponse currentCampaign = CampaignHelper.overrideCampaign;
            if (currentCampaign != null) {
                String name = currentCampaign.getName();
                if (name != null) {
                    campaignName = name;
                }
            }
            tracker.getClass();
            Intrinsics.checkNotNullParameter(promoCode, "promoCode");
            Intrinsics.checkNotNullParameter(appliedFrom, "appliedFrom");
            HashMap hashMap = new HashMap();
            hashMap.put("promo_code", promoCode);
            hashMap.put("applied_from", appliedFrom);
            hashMap.put("campaign_key", campaignKey);
            hashMap.put("campaign_name", campaignName);
            EventLogger.logEvent("client_applied_discount_code", hashMap, null, 1020);
            return;
        }
        AnalyticsTracker tracker = AnalyticsUtils.tracker;
        String promoCode = this.promoCode;
        String appliedFrom = this.appliedFrom;
        String failMessage = message == null ? "" : message;
        String failCode = String.valueOf(code != null ? code.intValue() : -1);
        tracker.getClass();
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        Intrinsics.checkNotNullParameter(appliedFrom, "appliedFrom");
        Intrinsics.checkNotNullParameter(failCode, "failCode");
        HashMap hashMap = new HashMap();
        hashMap.put("promo_code", promoCode);
        hashMap.put("applied_from", appliedFrom);
        hashMap.put("fail_message", failMessage);
        hashMap.put("fail_code", failCode);
        EventLogger.logEvent("client_promo_code_redemption_failed", hashMap, null, 1020);
    }

    public final void onResult(UiResult uiResult, Function0 onApplied) {
        Intrinsics.checkNotNullParameter(uiResult, "result");
        // Checked in order: ErrorState, LoadState.Idle, SuccessState; any other UiResult triggers
        // no callback.
        boolean z = uiResult instanceof ErrorState;
        Function1 onMessage = this.onMessage;
        if (z) {
            ErrorState errorState = (ErrorState) uiResult;
            String message = errorState.message;
            onMessage.invoke(message);
            trackRedemption(errorState.code, message, false);
        } else if (Intrinsics.areEqual(uiResult, LoadState.Idle)) {
            this.onEmpty.invoke();
        } else if (uiResult instanceof SuccessState) {
            // onLoading runs for every success state, before the response is inspected.
            this.onLoading.invoke();
            PromoCodeCampaignResponse promoCodeCampaignResponse = (PromoCodeCampaignResponse) ((SuccessState) uiResult).data;
            boolean successWithoutCampaign = false;
            boolean successWithCampaign = true;
            // Both flags need isSuccess() to be exactly Boolean.TRUE, so null or false counts as
            // unsuccessful; they then differ only on whether the campaign is null, so at most one
            // is true.
            if (Intrinsics.areEqual(promoCodeCampaignResponse != null ? promoCodeCampaignResponse.isSuccess() : null, Boolean.TRUE) && (promoCodeCampaignResponse == null ? null : promoCodeCampaignResponse.getDiscountCampaign()) == null) {
                successWithoutCampaign = true;
            }
            if (!Intrinsics.areEqual(promoCodeCampaignResponse != null ? promoCodeCampaignResponse.isSuccess() : null, Boolean.TRUE) || (promoCodeCampaignResponse == null ? null : promoCodeCampaignResponse.getDiscountCampaign()) == null) {
                successWithCampaign = false;
            }
            if (successWithoutCampaign) {
                // Success without a campaign goes to onFailure with the server's message and logs
                // no analytics event.
                this.onFailure.invoke(promoCodeCampaignResponse != null ? promoCodeCampaignResponse.getResponseMessage() : null);
            } else if (successWithCampaign) {
                ActiveCampaignResponse discountCampaign = promoCodeCampaignResponse != null ? promoCodeCampaignResponse.getDiscountCampaign() : null;
                // Cannot fail here, since successWithCampaign required a non-null campaign.
                Intrinsics.checkNotNull(discountCampaign);
                // Installed before onApplied and trackRedemption run, so both see the new
                // campaign.
                CampaignHelper.overrideCampaign = discountCampaign;
                onApplied.invoke();
                this.onDone.invoke();
                trackRedemption(null, null, true);
            } else {
                // Covers null data and an isSuccess of false or null: the server message goes to
                // onMessage, and a failure is logged with the server's response code.
                String responseMessage = promoCodeCampaignResponse == null ? null : promoCodeCampaignResponse.getResponseMessage();
                String failMessage = promoCodeCampaignResponse == null ? null : promoCodeCampaignResponse.getResponseMessage();
                Integer responseCode = promoCodeCampaignResponse == null ? null : promoCodeCampaignResponse.getResponseCode();
                onMessage.invoke(responseMessage);
                trackRedemption(responseCode, failMessage, false);
            }
        }
    }
}
