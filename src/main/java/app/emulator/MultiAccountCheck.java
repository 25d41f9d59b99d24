/*
 * Inspects the path of the app's files directory for multi-account markers and adds one 2-point
 * entry whose message describes the match. The "999" test is tried first; only when it fails is
 * the path's dot count compared with a limit derived from a package name. isTriggered always
 * returns true.
 */
package app.emulator;

import android.content.Context;

import app.blocking.Rater;
import app.callbacks3.RiskScore;

import lx.q_2;

public final class MultiAccountCheck implements Rater {

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        return true;
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore score) {
        String message;
        String path = context.getFilesDir().getPath();
        // The first test wins: when q_2.f0 reports a match for "999", the dot count below is never
        // run.
        if (q_2.f0(path, "999", false)) {
            message = "App Multi Account found : ".concat(path);
        } else {
            String packageName = q_2.z0("com.sample.app", ".", "");
            // Count the dots in the files path, stopping once they exceed 14 minus the dotless package name length
            int i = 0;
            for (int i2 = 0; i2 < path.length(); i2++) {
                // For example, if packageName has 12 characters the limit is 14 - 12 = 2: counting
                // stops once i reaches 3, and the message becomes "Multi Account found dots:3".
                if (i > 14 - packageName.length()) {
                    break;
                }
                if (path.charAt(i2) == '.') {
                    i++;
                }
            }
            message = i > 14 - packageName.length() ? "Multi Account found dots:" + i : "";
        }
        // An empty message means neither test matched, so nothing is added.
        if (message.length() > 0) {
            score.add(this, 2, message);
        }
    }
}
