/*
 * Validation event that carries an email error message and compares by value. Two instances are
 * equal when their messages match, and toString and hashCode are built from that same message.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidEmail extends ValidationEvent {

   public final String error;

    public InvalidEmail(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "InvalidEmail(error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof InvalidEmail))
            return false;
        InvalidEmail that = (InvalidEmail) other;
        // areEqual treats two null messages as equal.
        return Intrinsics.areEqual(this.error, that.error);
    }

}
