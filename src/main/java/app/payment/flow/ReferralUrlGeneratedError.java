/*
 * Error state for referral link generation, holding a mutable error message that is compared by
 * value.
 */
package app.payment.flow;


import kotlin.jvm.internal.Intrinsics;
import strings.ComponentHelper;

public final class ReferralUrlGeneratedError extends ReferralUrlState {
    /**
     * Set after construction, because the class has no constructor taking it; it starts as null.
     */
    public String error;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferralUrlGeneratedError)) {
            return false;
        }
        ReferralUrlGeneratedError other = (ReferralUrlGeneratedError) o;
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return ComponentHelper.finish(new StringBuilder("OnUrlGeneratedError(error="), error, ")");
    }
}
