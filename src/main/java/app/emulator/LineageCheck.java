/*
 * Adds 2 points when lineageDetected is true and /system/addon.d exists; nothing in this class
 * sets either flag, so both stay false unless assigned from outside, and enabled alone answers
 * isTriggered.
 */
package app.emulator;

import android.content.Context;

import app.blocking.Rater;
import app.callbacks3.RiskScore;

import java.io.File;

public final class LineageCheck implements Rater {
    public boolean lineageDetected;
    public boolean enabled;

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return this.enabled;
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore score) {
        if (this.lineageDetected && new File("/system/addon.d").exists()) {
            score.add(this, 2, "Rooted : LineageOS Detected");
        }
    }
}
