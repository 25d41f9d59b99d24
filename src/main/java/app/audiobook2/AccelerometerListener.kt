/*
 * Turns each linear acceleration event into a smoothed magnitude. The smoothed value lives in the
 * shared DoubleRef, so the filter state carries over from one event to the next and is visible to
 * its owner.
 */
package app.audiobook2

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

// Low-pass filters the linear acceleration magnitude and keeps the last 25 filtered values
// in [DriveModeManager.samples].
class AccelerometerListener(
    val smoothedMagnitude: Ref.DoubleRef,
    val host: DriveModeManager,
) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_LINEAR_ACCELERATION) return

        val values = event.values
        val ax = values[0].toDouble()
        val ay = values[1].toDouble()
        val az = values[2].toDouble()

        val magnitude = sqrt(ax * ax + ay * ay + az * az)
        // Exponential smoothing that weights the previous value by 0.8. Starting from 0.0, a
        // magnitude of 10.0 gives 2.0, and a second 10.0 gives 3.6.
        smoothedMagnitude.element = 0.8 * smoothedMagnitude.element + (1 - 0.8) * magnitude
        host.samples.add(smoothedMagnitude.element)

        // Each event adds exactly one value, so dropping the head once keeps the list at 25
        // entries, oldest first.
        if (host.samples.size > 25) host.samples.removeAt(0)
    }
}
