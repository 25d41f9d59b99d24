// Stand-in for Firebase Crashlytics' logger under its minified name (the SDK is not served): it
// writes to the Android log under the SDK's tag.
package ip;

import android.util.Log;

public class d_2 {
    public boolean b(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void e(String message) {
        if (b(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void f(String message, Throwable error) {
        if (b(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, error);
        }
    }
}
