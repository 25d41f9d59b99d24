// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics's FirebaseCrashlytics, which no registry
// here serves) under the minified name the app calls: a() = getInstance(), c(Throwable) = recordException, and its
// core a with d(key, value) = setCustomKey. Nothing is uploaded: non-fatals go to the log, custom keys are kept here.
package hp;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** The crash reporter's core, which holds the custom keys sent with each report. */
    public final Core a = new Core();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    /** Records a non-fatal exception. */
    public void c(Throwable throwable) {
        if (throwable != null) {
            Log.w("FirebaseCrashlytics", "Non-fatal exception recorded " + a.keys, throwable);
        }
    }

    public static final class Core {
        public final Map<String, String> keys = new ConcurrentHashMap<>();

        /** Sets a custom key; a null value is kept as an empty string. */
        public void d(String key, String value) {
            if (key != null) {
                keys.put(key, value == null ? "" : value);
            }
        }
    }
}
