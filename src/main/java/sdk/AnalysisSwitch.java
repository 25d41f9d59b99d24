package sdk;

import com.facebook.FacebookSdk;

/** Whether exception analysis reports may be written: the Facebook SDK's auto-log setting. */
public final class AnalysisSwitch {
    private AnalysisSwitch() {
    }

    public static boolean isEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
