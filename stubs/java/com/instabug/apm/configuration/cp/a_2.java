// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.configuration.cp;

public final class a_2 {
    private a_2() {
    }

    /** Hands a feature's availability on to the callback. */
    public static void b(FeatureAvailabilityCallback callback, String feature, String value) {
        callback.onFeatureAvailabilityChanged(feature, value);
    }
}
