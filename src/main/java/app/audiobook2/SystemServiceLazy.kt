package app.audiobook2

import android.app.UiModeManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/**
 * Kind 0 builds a DriveModeHelper, 1 the linear acceleration sensor (null if absent), 2 the
 * SensorManager, other kinds the UiModeManager.
 */
class SystemServiceLazy(val host: DriveModeManager, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> DriveModeHelper(host.context)
        1 -> (host.sensorService as SensorManager).getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        2 -> host.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        else -> host.context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }
}
