/*
 * Contest event carrying a message, with value equality, so two events whose messages are equal,
 * or both null, compare equal and hash alike.
 */
package app.contest;

import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorEvent extends ContestEvent {
    public String message;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowErrorEvent)) {
            return false;
        }
        ShowErrorEvent e = (ShowErrorEvent) other;
        if (!Intrinsics.areEqual(message, e.message))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, matching the null-tolerant equals.
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("showError(message=");
        sb.append(message);
        sb.append(")");
        return sb.toString();
    }
}
