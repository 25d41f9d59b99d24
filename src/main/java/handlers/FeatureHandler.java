package handlers;

import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import features.FeatureCallback;

/** Turns on the Facebook SDK's report handler of its kind once the feature is enabled: 2 crash, 3 error, 4 ANR. */
public final class FeatureHandler implements FeatureCallback {
    public final int kind;

    public FeatureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCrashReportingToggle(boolean isEnabled) {
        if (!isEnabled) {
            return;
        }
        switch (kind) {
            case 2:
                CrashHandler.Companion.enable();
                return;
            case 3:
                ErrorReportHandler.enable();
                return;
            default:
                ANRHandler.enable();
        }
    }
}
