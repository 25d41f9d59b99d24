// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here
// serves, under the name the app's files use. Reports go to the log only; nothing is uploaded.
package crash;

import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** The collection switch. */
    public final Core core = new Core();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal report while collection is on. */
    public static void report(Throwable throwable) {
        if (throwable != null && INSTANCE.core.collectionEnabled) {
            Log.w("CrashReporter", "non-fatal report", throwable);
        }
    }

    public static final class Core {
        public boolean collectionEnabled = true;

        public void setCollectionEnabled(Boolean enabled) {
            collectionEnabled = Boolean.TRUE.equals(enabled);
        }
    }
}
