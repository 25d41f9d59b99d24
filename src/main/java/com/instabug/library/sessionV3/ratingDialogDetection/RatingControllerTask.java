/*
 * Runnable that defers a function for a RatingDialogDetector. Kind 0 calls
 * RatingDialogDetector.postTask with the owner and payload, and any other kind calls runTask. All
 * three fields are fixed at construction.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import kotlin.jvm.functions.Function0;

public final class RatingControllerTask implements Runnable {
    public final RatingDialogDetector owner;
    public final Function0 payload;
    public final int kind;

    public RatingControllerTask(
            RatingDialogDetector owner,
            Function0 payload,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final void run() {
        switch (kind) {
            case 0:
                RatingDialogDetector.postTask(owner, payload);
                return;
            default:
                RatingDialogDetector.runTask(owner, payload);
                return;
        }
    }
}
