/*
 * Static pass-throughs to FacebookSdk. INSTANCE holds no state, and the static methods never use
 * it.
 */
package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

/** The Facebook SDK's application context and id, handed on from FacebookSdk. */
public final class AppContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static String getApplicationId() {
        return FacebookSdk.getApplicationId();
    }

    /**
     * True when the SDK has this logging behavior turned on.
     */
    public static boolean isLoggingEnabled(LoggingBehavior behavior) {
        return FacebookSdk.isLoggingBehaviorEnabled(behavior);
    }
}
