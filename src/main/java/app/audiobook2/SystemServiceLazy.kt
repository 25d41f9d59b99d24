package app.audiobook2

import android.app.UiModeManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/**
 * Kind 0 builds a SettingsHolder, 1 the linear acceleration sensor (null if absent), 2 the
 * SensorManager, other kinds the UiModeManager.
 */
class SystemServiceLazy(val host: DriveModeManager, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SettingsHolder(host.getContext())
        1 -> host.sensorService.value.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        2 -> host.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        else -> host.getContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }
}
