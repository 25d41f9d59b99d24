/*
 * ReaderAction that carries quoted text with its start and end indices. Two quotes are equal only
 * when the text and both indices match, and hashing chains the same three fields in the same
 * order.
 */
package app.reader.model;

import runtime.Intrinsics;

import strings.ComponentHelper;

public final class Quote extends ReaderAction {
    public int endIndex;

    public String quote;
    public int startIndex;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quote)) {
            return false;
        }
        Quote quote = (Quote) other;
        if (!Intrinsics.areEqual(this.quote, quote.quote)) {
            return false;
        }
        if (this.startIndex != quote.startIndex) {
            return false;
        }
        return this.endIndex == quote.endIndex;
    }

    @Override
    public final int hashCode() {
        // The hash is (hash(quote) * 31 + startIndex) * 31 + endIndex. quote must be set first,
        // because a null quote throws here even though equals accepts it.
        return (((this.quote.hashCode() * 31) + this.startIndex) * 31) + this.endIndex;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Quote(quote=");
        builder.append(this.quote);
        builder.append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        return ComponentHelper.appendIntWithSuffix(builder, this.endIndex, ')');
    }
}
