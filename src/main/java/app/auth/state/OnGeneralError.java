/*
 * Validation event that carries a general error message and compares by value. Two instances are
 * equal when their messages match, and toString and hashCode are built from that same message.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnGeneralError extends ValidationEvent {
   public final String error;

    public OnGeneralError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "OnGeneralError(error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OnGeneralError))
            return false;
        OnGeneralError that = (OnGeneralError) other;
        // areEqual treats two null messages as equal.
        return Intrinsics.areEqual(this.error, that.error);
    }

}
