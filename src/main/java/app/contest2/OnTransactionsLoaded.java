/*
 * Event that carries the list of loaded transactions. Two events are equal when their lists
 * compare equal through the null-aware check, which for lists means the same elements in the same
 * order. Hash and toString also come from the list.
 */
package app.contest2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OnTransactionsLoaded extends ContestEvent {

    public ArrayList transactions;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTransactionsLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.transactions, ((OnTransactionsLoaded) obj).transactions);
    }

    @Override
    public final int hashCode() {
        return this.transactions.hashCode();
    }

    public final String toString() {
        return "OnTransactionsLoaded(transactions=" + this.transactions + ")";
    }
}
