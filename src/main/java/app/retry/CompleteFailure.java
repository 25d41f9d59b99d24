/*
 * Resource result for a call that failed outright, holding the call and its exception. equals
 * compares both values null-safely, and hashCode combines them.
 */
package app.retry;

import com.bellador.app.model.api.base.ExceptionWithResponse;

import app.api.ApiCall;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteFailure extends Resource {

    public ExceptionWithResponse exception;
    public ApiCall call;

    @Override
    public boolean equals(Object object1) {
        if (this == object1) {
            return true;
        }
        if (! (object1 instanceof CompleteFailure)) {
            return false;
        }

        CompleteFailure object = (CompleteFailure) object1;
        return !(!Intrinsics.areEqual(this.call, object.call))
                && !(!Intrinsics.areEqual(this.exception, object.exception));
    }

    /**
     * Both fields must be non-null here, because hashCode is called on each without a check.
     */
    @Override
    public int hashCode() {
        return this.exception.hashCode() + (this.call.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "CompleteFailure(call=" + this.call + ", exception=" + this.exception + ')';
    }
}
