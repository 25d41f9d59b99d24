/*
 * Holds the resume state for the suspending fetchInstallSource call: invokeSuspend stores the
 * value it was resumed with, sets the sign bit of label, and re-enters fetchInstallSource with
 * this same continuation.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AttributionCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public AttributionCollectContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnalyticsUtils.INSTANCE.fetchInstallSource(null, this);
    }
}
