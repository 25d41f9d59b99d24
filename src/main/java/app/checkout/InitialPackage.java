/*
 * Value holder for a chosen subscription package: its id, length in months and two free-trial
 * flags, with equality, hashing and text built from all four fields.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;

public final class InitialPackage {
    public String id;
    public int months;
    public boolean discardedFreeTrial;
    public boolean hasFreeTrial;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialPackage)) {
            return false;
        }
        InitialPackage initialPackage = (InitialPackage) other;
        if (!Intrinsics.areEqual(this.id, initialPackage.id)) {
            return false;
        }
        if (this.months != initialPackage.months) {
            return false;
        }
        if (discardedFreeTrial != initialPackage.discardedFreeTrial) {
            return false;
        }
        return hasFreeTrial == initialPackage.hasFreeTrial;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, booleans as 1 or 0; for example months 12,
        // discardedFreeTrial true, hasFreeTrial false gives ((h*31+12)*31+1)*31+0, where h is id's
        // hash. A null id throws NullPointerException here, although equals accepts two null ids.
        return ((((((this.id.hashCode() * 31) + this.months) * 31) + (discardedFreeTrial ? 1 : 0)) * 31) + (hasFreeTrial ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "InitialPacakge(id=" + this.id + ", months=" + this.months + ", discardedFreeTrial=" + discardedFreeTrial + ", hasFreeTrial=" + hasFreeTrial + ")";
    }
}
