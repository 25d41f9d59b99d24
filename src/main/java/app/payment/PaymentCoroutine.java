/*
 * Keeps the state of one suspended SubscriptionFlow.checkTrialEligibility call: the value it
 * resumes with, a state label, and the config source, tag and context kept between suspension
 * points. Resuming stores the result and re-enters checkTrialEligibility with this object.
 */
package app.payment;

import android.content.Context;

import app.config.ConfigManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of SubscriptionFlow.checkTrialEligibility.
public final class PaymentCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionFlow owner;
    public ConfigManager source;
    public String tag;
    public Context context;

    public PaymentCoroutine(SubscriptionFlow abstractActivity, Continuation completion) {
        super(completion);
        this.owner = abstractActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the state number, so a resumed call can be
        // told apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        // The three null arguments are passed because a resumed call reads its inputs back from
        // this object's fields.
        return this.owner.checkTrialEligibility(null, null, null, this);
    }
}
