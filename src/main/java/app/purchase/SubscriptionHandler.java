/*
 * Reacts to the outcome of a Google subscription purchase for one activity and plan. It either
 * posts message events through d_2.b().e or pushes a full-screen fragment onto
 * android.R.id.content. A subscribeStage of 2 or a non-empty oldSubscribedSku marks a plan change,
 * and each method branches on these. The methods only read the final fields set by the
 * constructor.
 */
package app.purchase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.analytics.AnalyticsTracker;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.view_model.util.subs.errors.Sub_Cancelled;
import com.bumptech.glide.f_2;
import com.google.gson.internal.e_2;

import app.genericpage.BookDetailsFragmentFactory;
import app.parcel.ActionSource;
import app.errors.ErrorReporter;
import app.payment.SubscriptionFlow;
import my.d_2;
import app.billing2.GoogleSubscribeRequest;
import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;
import cancellation.SubscribeResultFragment;

public final class SubscriptionHandler {
    public final ActionSource billingHelper;
    public final FragmentActivity activity;
    /**
     * The plan drives every branch: subscribeStage and oldSubscribedSku pick the path, and
     * productIdentifier is what gets tracked.
     */
    public final GoogleSubscribeRequest plan;

    public SubscriptionHandler(FragmentActivity activity, ActionSource billingHelper, GoogleSubscribeRequest plan) {
        this.plan = plan;
        this.activity = activity;
        this.billingHelper = billingHelper;
    }

    /**
     * code is used only for tracking. errorMessage may be null; it is then tracked as "unknown",
     * but the raw null is what goes into the events and the result fragment.
     */
    public final void onSubscribeError(int code, Exception error, String errorMessage) {
        a_2 fragmentTransaction;
        FragmentActivity activity = this.activity;
        // This call runs for every error, cancellation included, before any branch.
        f_2.a0(activity);
        // For a Sub_Cancelled error both blocks are skipped, so the method does nothing beyond the
        // f_2.a0 call.
        if (!(error instanceof Sub_Cancelled)) {
            String productIdentifier = this.plan.productIdentifier;
            // With a null message and code 7, the failure is tracked as ("unknown", 7) under
            // "buyFromGoogle" with 2.
            String trackedMessage = errorMessage == null ? "unknown" : errorMessage;
            AnalyticsTracker.trackSubscribeFailed(productIdentifier, "buyFromGoogle", 2, trackedMessage, Integer.valueOf(code));
            ErrorReporter.reportException(error);
        }
        if (!(error instanceof Sub_Cancelled)) {
            FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(activity);
            // Stage 2 only posts a failure event (attachment FALSE, attachment2 the message) and
            // shows no fragment.
            if (this.plan.subscribeStage == 2) {
                BelladorMessageEvent evt = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                evt.attachment = Boolean.FALSE;
                evt.attachment2 = errorMessage;
                d_2.b().e(evt);
                return;
            }
            FragmentManager supportFragmentManager;
            // The lookup tag equals the one used when adding result and subscribe screens, so if
            // such a fragment is already present an onSubscribeFailure event is posted instead of
            // adding another.
            Fragment findFragmentByTag = (fragmentActivity == null || (supportFragmentManager = fragmentActivity.getSupportFragmentManager()) == null) ? null : supportFragmentManager.findFragmentByTag(SubscribeResultFragment.DEFAULT_SCALE.i());
            if (findFragmentByTag != null) {
                BelladorMessageEvent evt2 = new BelladorMessageEvent(BelladorGlobalEvents.onSubscribeFailure);
                evt2.attachment = errorMessage;
                d_2.b().e(evt2);
                return;
            }
            a_2 transaction = null;
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                // All three methods repeat this setup: the anim_in/anim_out pair is set only when
                // AppUtils.isEInkSupported is false, then d(null) is called.
                fragmentTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                if (!AppUtils.isEInkSupported(fragmentActivity)) {
                    fragmentTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                fragmentTransaction.d(null);
            } else {
                fragmentTransaction = null;
            }
            // When the activity cannot be resolved to a FragmentActivity, no failure screen is
            // shown.
            if (fragmentTransaction != null) {
                SubscribeResultFragment.Companion resultCompanion = SubscribeResultFragment.DEFAULT_SCALE;
                transaction = fragmentTransaction;
                // The failure fragment gets Boolean.FALSE and the message, under the same tag the
                // lookup above searches, so a later error finds it.
                fragmentTransaction.e(android.R.id.content, cancellation.SubscribeResultFragment.newInstance(Boolean.FALSE, errorMessage, false, false, false), resultCompanion.i(), 1);
                transaction.j(true);
            }
        }
    }

    /**
     * attachment is forwarded only in the first-time purchase event.
     */
    public final void onSubscribeSuccess(boolean attachment) {
        GoogleSubscribeRequest plan = this.plan;
        boolean stageThree = true;
        // Stage 2 posts a TRUE success event with an empty message, shows the resubscribed
        // message, posts three reload events and calls SubscriptionFlow.showChangeSuccess.
        if (plan.subscribeStage == 2) {
            BelladorMessageEvent evt = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
            evt.attachment = Boolean.TRUE;
            evt.attachment2 = "";
            d_2.b().e(evt);
            FragmentActivity hostActivity = this.activity;
            FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(hostActivity);
            a_2 fragmentTransaction = null;
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                fragmentTransaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                if (!AppUtils.isEInkSupported(fragmentActivity)) {
                    fragmentTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                fragmentTransaction.d(null);
            }
            if (fragmentTransaction != null) {
                a_2 transaction = fragmentTransaction;
                // This message fragment is added with a null tag, so the tag lookup in
                // onSubscribeError does not find it.
                transaction.e(android.R.id.content, BookDetailsFragmentFactory.createMessage(R.string.you_have_resubed, R.string.you_can_now_enjoy, false), null, 1);
                transaction.j(true);
            }
            d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
            d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
            d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
            // Inside this branch subscribeStage is 2, so stageThree ends false and
            // showChangeSuccess receives false.
            if (plan.subscribeStage != 3) {
                stageThree = false;
            }
            SubscriptionFlow.showChangeSuccess(hostActivity, plan.productIdentifier, stageThree);
            return;
        }
        String oldSku = this.plan.oldSubscribedSku;
        // A null or empty old SKU is a first-time purchase: a single onSubscribeSuccess event
        // carrying attachment is posted, with no reload events.
        if (oldSku == null || oldSku.length() == 0) {
            BelladorMessageEvent evt2 = new BelladorMessageEvent(BelladorGlobalEvents.onSubscribeSuccess);
            evt2.attachment = Boolean.valueOf(attachment);
            d_2.b().e(evt2);
            return;
        }
        // A plan change outside stage 2 posts the reloads before the TRUE success event, the
        // reverse of stage 2's order, and shows no fragment.
        d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
        d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
        d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
        BelladorMessageEvent evt3 = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
        evt3.attachment = Boolean.TRUE;
        evt3.attachment2 = "";
        d_2.b().e(evt3);
    }

    public final void showSubscribeScreen() {
        boolean changingPlan;
        GoogleSubscribeRequest googleSubscribeRequest = this.plan;
        FragmentActivity activity = this.activity;
        a_2 transaction = null;
        // Stage 2 or an existing subscription opens the plan screen, otherwise the plain subscribe screen
        if (googleSubscribeRequest.subscribeStage == 2 || (googleSubscribeRequest.oldSubscribedSku != null && googleSubscribeRequest.oldSubscribedSku.length() != 0)) {
            changingPlan = true;
        } else {
            changingPlan = false;
        }
        if (changingPlan) {
            FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(activity);
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                if (!AppUtils.isEInkSupported(fragmentActivity)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
            }
            if (transaction != null) {
                // The plan-change screen uses the result-fragment tag, so an error while it is
                // showing posts onSubscribeFailure rather than adding a result screen.
                transaction.e(android.R.id.content, cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, false), SubscribeResultFragment.DEFAULT_SCALE.i(), 1);
                transaction.j(true);
                return;
            }
            return;
        }
        FragmentActivity fragmentActivity2 = AppUtils.asFragmentActivity(activity);
        if (fragmentActivity2 != null) {
            FragmentManager fragmentManager2 = fragmentActivity2.getSupportFragmentManager();
            transaction = FragmentTransactions.beginTransaction(fragmentManager2, fragmentManager2);
            if (!AppUtils.isEInkSupported(fragmentActivity2)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            SubscribeResultFragment.Companion resultCompanion = SubscribeResultFragment.DEFAULT_SCALE;
            // The first-time screen shares that tag too, with the same effect on a later
            // onSubscribeError.
            transaction.e(android.R.id.content, com.google.gson.internal.f_2.u(false, false, false), resultCompanion.i(), 1);
            transaction.j(true);
        }
    }
}
