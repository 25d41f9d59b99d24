package features;

/** Told whether a feature is enabled once its check completes. */
public interface FeatureCallback {
    void onCrashReportingToggle(boolean isEnabled);
}
