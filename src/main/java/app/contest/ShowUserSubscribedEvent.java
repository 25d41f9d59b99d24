/*
 * Contest event carrying a message; equals, hashCode and toString depend only on that message,
 * which may be null and can be reassigned after construction.
 */
package app.contest;

import kotlin.jvm.internal.Intrinsics;

public final class ShowUserSubscribedEvent extends ContestEvent {
    public String message;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowUserSubscribedEvent)) {
            return false;
        }
        ShowUserSubscribedEvent e = (ShowUserSubscribedEvent) other;
        if (!Intrinsics.areEqual(message, e.message))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, consistent with equals treating two null messages as equal.
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("showUserSubscribed(message=");
        sb.append(message);
        sb.append(")");
        return sb.toString();
    }
}
