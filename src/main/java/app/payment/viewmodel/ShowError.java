/*
 * Carries an error message as a screen state. Equality uses only the message, so setting a
 * ShowError with the same text as the current state does not emit again.
 */
package app.payment.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ShowError extends UiEvent {
    public String error;

    @Override
    public final int hashCode() {
        // error must be non-null before this event is hashed.
        return this.error.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowError)) {
            return false;
        } else {
            ShowError shown = (ShowError)other;
            if (!Intrinsics.areEqual(this.error, shown.error)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "OnShowError(error=" + this.error + ")";
    }
}
