// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.configuration.cp;

/** Told whether a feature is available for the app. */
public interface FeatureAvailabilityCallback {
    void onFeatureAvailabilityChanged(String feature, String value);
}
