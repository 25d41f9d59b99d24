/*
 * Pairs a reason text with the rater that produced it, so the evaluation can tell which raters
 * recorded something; toString gives, e.g., Reason: x.
 */
package app.blocking;

import tw.Intrinsics;

public final class RaterReason {
    public final Rater rater;
    public final String reason;

    public RaterReason(Rater rater, String str) {
        Intrinsics.checkNotNullParameter(rater, "rater");
        Intrinsics.checkNotNullParameter(str, "reason");
        this.rater = rater;
        this.reason = str;
    }

    public final String toString() {
        return "Reason: " + this.reason;
    }
}
