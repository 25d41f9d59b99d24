/*
 * Runnable that delivers a timestamp to one of two targets. Kind 0 calls setStartTime on a
 * RatingDialogDetector. Any other kind, such as CustomStoreRatingMode's kind 1, records an
 * invocation on a CustomStoreRatingMode. A target of the wrong type fails with ClassCastException.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

public final class TimedRatingTask implements Runnable {
    public final Object target;
    public final long timestampMicros;
    public final int kind;

    public TimedRatingTask(
            Object target,
            int kind,
            long timestampMicros
    ) {
        this.kind = kind;
        this.target = target;
        this.timestampMicros = timestampMicros;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((RatingDialogDetector) target).setStartTime(timestampMicros);
                return;
            default:
                CustomStoreRatingMode.recordInvocationTask((CustomStoreRatingMode) target, timestampMicros);
                return;
        }
    }
}
