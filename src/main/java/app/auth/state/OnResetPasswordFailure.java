/*
 * Reset-password event carrying a failure message, with value semantics. equals, hashCode and
 * toString depend only on that message, and a null message is allowed throughout.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnResetPasswordFailure extends ResetPasswordEvent {

    public final String error;

    public OnResetPasswordFailure(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "OnResetPasswordFailure(error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, so two instances with null messages hash alike and are also
        // equal.
        return this.error != null ? this.error.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnResetPasswordFailure) {
                OnResetPasswordFailure that = (OnResetPasswordFailure)other;
                if (Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
