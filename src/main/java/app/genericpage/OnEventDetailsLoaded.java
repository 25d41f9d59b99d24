/*
 * UI event carrying freshly loaded page details; onDetailsLoaded fills the field after
 * construction. Equality delegates to GenericPageDetails.equals, so two events with equal details
 * compare equal.
 */
package app.genericpage;

import kotlin.jvm.internal.Intrinsics;

public final class OnEventDetailsLoaded extends UiEvent {
    public GenericPageDetails details;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OnEventDetailsLoaded) {
            if (Intrinsics.areEqual(this.details, ((OnEventDetailsLoaded) other).details)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on details directly, so details must be set before hashing.
        return details.hashCode();
    }

    @Override
    public final String toString() {
        return "OnEventDetailsLoaded(details=" + this.details + ')';
    }
}
