// Stand-in for the internal logger of Google Analytics for Firebase (play-services-measurement), which no
// registry here serves under this name. Only D, the call the app's code makes: it writes the message and any
// non-null arguments to the Android log at the given priority.
package em;

import android.util.Log;

public class c4_2 {
    public void D(int priority, boolean serviceLog, boolean monitorLog, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(", ").append(arg);
            }
        }
        Log.println(priority, "FA", text.toString());
    }
}
