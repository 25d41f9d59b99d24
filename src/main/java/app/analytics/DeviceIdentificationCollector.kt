/*
 * Collects device identification for the given activity, then passes it to every registered
 * tracker.
 */
package app.analytics

import android.app.Activity

class DeviceIdentificationCollector(private val activity: Activity) {
    suspend fun collect() {
        val identification = DeviceIdentifier.collectDeviceInfo(activity)
        DeviceIdentifier.registerIdentification(identification)
    }
}
