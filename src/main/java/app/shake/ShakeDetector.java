/*
 * Registers for the default accelerometer at UI rate and turns each reading into a g-force after
 * subtracting a running gravity estimate. When the force exceeds 4.5 g and more than 3 seconds
 * have passed since the last shake, it records the time. If the report-issue vibration preference
 * is on and an activity is available, it logs an analytics event.
 */
package app.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.MainApplication;

import analytics.Analytics;

import app.persistence.ReaderUtils;
import app.prefs.AppPreferences;
import app.util4.AppUtils;
import app.tasks.CharClass;

import debug.DebugListsFragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * A custom sensor gesture detector.
 */
public final class ShakeDetector implements SensorEventListener {

    public final boolean enabled = true;

    public final float threshold = 4.5f; // g-force needed to count as a shake

    /**
     * Starts at 0, so the first qualifying reading always passes the interval check.
     */
    public long lastShakeTime;
    public final int minIntervalMs = 3000; // 3 sec

    /**
     * Weight kept from the previous gravity estimate; each new reading contributes the remaining
     * 0.2.
     */
    public final float smoothing = 0.8f; // high-pass filter smoothing
    /**
     * Per-axis gravity estimate starting at zero, so the first readings count most of gravity as
     * motion. A device at rest reading 9.81 on z first yields 7.85 m/s², about 0.8 g, still under
     * the threshold.
     */
    public final float[] gravity = new float[3];

    public ShakeDetector(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");

        Object service = applicationContext.getSystemService(Context.SENSOR_SERVICE);
        // A missing or unexpected service leaves the detector unregistered, so onSensorChanged
        // never runs.
        SensorManager sensorManager = service instanceof SensorManager ? (SensorManager) service : null;
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // not used
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && this.enabled) {
            // apply high-pass filter
            float[] acceleration = Arrays.copyOf(event.values, event.values.length);
            // Assumes at most three values, the size of gravity.
            for (int i = 0; i < acceleration.length; i++) {

                // A steady 9.81 input moves the estimate 0, 1.96, 3.53 and onward toward 9.81, so
                // the remainder fades to zero.
                gravity[i] = smoothing * gravity[i] + (1 - smoothing) * acceleration[i];
                acceleration[i] -= gravity[i];
            }

            // Calculate G-force
            float x = acceleration[0] / SensorManager.GRAVITY_EARTH, y = acceleration[1] / SensorManager.GRAVITY_EARTH, z = acceleration[2] / SensorManager.GRAVITY_EARTH;
            // Magnitude in units of g; for example, a filtered 45 m/s² on one axis gives about
            // 4.59 g, just over the threshold.
            float gForce = (float) Math.sqrt(z * z + (y * y + x * x));

            // Check for shake gesture
            if (gForce > threshold && System.currentTimeMillis() > lastShakeTime + minIntervalMs) {
                // Set before the preference check, so a shake with reporting turned off still
                // starts the 3-second quiet period.
                lastShakeTime = System.currentTimeMillis();

                Context context = MainApplication.appContext;
                // Throws if the application context was never set.
                Intrinsics.checkNotNull(context);
                // Reporting counts as enabled when the preference was never stored.
                if (!AppPreferences.INSTANCE.getBoolean("is_user_enabled_vibrate_report_issue", true, context)) return;

                FragmentActivity activity = AppUtils.asFragmentActivity(null);

                if (activity != null) {
                    Analytics.logEvent("FAQ", "FAQ");

                    if (StringsKt.contains("productionGms", "AppTester", false)) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        ArrayList networkLogs = DebugListsFragment.networkLogs;
                        Fragment fragment = fragmentManager.findFragmentByTag("DebugListsFragment");
                        if (fragment == null || !CharClass.isFragmentAdded(fragment)) {
                            ReaderUtils.replaceFragment(activity, android.R.id.content, new DebugListsFragment(), "DebugListsFragment");
                        }
                    }
                }

            }
        }
    }

}
