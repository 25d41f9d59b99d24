package features;

import com.facebook.internal.FeatureManager;

/** Runs a feature check through the Facebook SDK's FeatureManager. */
public final class FeatureChecker {
    private FeatureChecker() {
    }

    public static void check(FeatureCheck check) {
        FeatureManager.checkFeature(FeatureManager.Feature.valueOf(check.kind.name()), check.callback::onCrashReportingToggle);
    }
}
