/*
 * Event that carries the error text of a failed transactions load. Equality compares the error
 * strings with a null-aware check, and the hash is the error string's own hash.
 */
package app.contest2;

import a0.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OnTransactionsFailedToLoad extends ContestEvent {

    public String error;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTransactionsFailedToLoad)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((OnTransactionsFailedToLoad) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("OnTransactionsFailedToLoad(error="), this.error, ")");
    }
}
