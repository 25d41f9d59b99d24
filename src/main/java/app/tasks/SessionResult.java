/*
 * Records an operation's result code and extras, stamps them with the completion time, and
 * flattens all three into a Bundle under fixed keys.
 */
package app.tasks;

import android.os.Bundle;
import android.os.SystemClock;

/** Result of a session operation: its code and when it completed. */
public final class SessionResult {
    public final int resultCode;
    public final Bundle extras;
    public final long completionTimeMs;

    public SessionResult(int resultCode) {
        // Without extras, the shared empty Bundle is used.
        this(resultCode, Bundle.EMPTY);
    }

    public SessionResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
        // The elapsed-realtime clock counts from boot, deep sleep included, and wall-clock changes
        // do not move it.
        this.completionTimeMs = SystemClock.elapsedRealtime();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("resultCode", resultCode);
        bundle.putBundle("extras", extras);
        bundle.putLong("completionTimeMs", completionTimeMs);
        return bundle;
    }
}
