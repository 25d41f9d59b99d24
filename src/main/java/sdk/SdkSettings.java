package sdk;

import com.facebook.FacebookSdk;

/** The Facebook SDK's user settings: whether app events are logged automatically. */
public final class SdkSettings {
    private SdkSettings() {
    }

    public static boolean isEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
