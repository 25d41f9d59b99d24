/*
 * Bundles three device probes behind one invokable type, picking one by the constructor's mode;
 * the companion holds shared instances.
 */
package app.init

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import com.google.android.gms.common.GoogleApiAvailability
import com.bellador.app.MainApplication

class DeviceCheck2(val mode: Int) : () -> Any? {
    // Mode 0 names the platform, mode 1 checks service availability, other modes check for spoken-feedback accessibility services.
    override operator fun invoke(): Any? = when (mode) {
        // The cast throws if CpuInfo's value is null or not a Boolean.
        0 -> if (CpuInfo.accessibilityOn.value as Boolean) "Android" else "Huawei"
        // Zero is ConnectionResult.SUCCESS, so this is true only when Play services are usable at
        // this version.
        1 -> with(GoogleApiAvailability.getInstance()) { isGooglePlayServicesAvailable(MainApplication.appContext!!, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0 }
        else -> !(MainApplication.appContext!!.getSystemService("accessibility") as AccessibilityManager)
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty()
    }

    companion object {
        @JvmField val PLATFORM = DeviceCheck2(0)
        @JvmField val ACCESSIBILITY_SERVICES = DeviceCheck2(2)
        /**
         * Despite its name, this runs mode 1, the Play services check.
         */
        @JvmField val ACCESSIBILITY_ON = DeviceCheck2(1)
    }
}
