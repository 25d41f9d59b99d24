package app.startup2

import app.analytics.AnalyticsUtils
import app.parcel.Identification
import app.prefs.PrefsStore
import com.bellador.app.MainApplication
import com.jaredrummler.android.device.DeviceName

/**
 * Reports the device name as the "system_android_model" identification, first running a lookup
 * when no name is cached yet.
 */
class DeviceNameLoader {
    suspend fun load() {
        val context = MainApplication.appContext!!
        val cached = PrefsStore.readPrefAsync(context, "Device_name_new", "")
        // An empty value means no name has been stored under "Device_name_new".
        if (cached.isEmpty()) {
            MainApplication.appContext!!.applicationContext
            val applicationContext = MainApplication.appContext!!.applicationContext
            // The library looks the name up from Build.DEVICE and Build.MODEL, on a worker thread
            // when called from the main thread, and hands it to the callback; the name is then
            // cached under "Device_name_new" and reported as on a later start.
            val callback = DeviceName.Callback { info, error ->
                if (error == null && info != null) {
                    PrefsStore.saveString(applicationContext, "Device_name_new", info.marketName)
                    MainApplication.pendingToken = info.marketName
                    AnalyticsUtils.deviceInfo.registerIdentification(
                        listOf(Identification("system_android_model", MainApplication.pendingToken))
                    )
                }
            }
            DeviceName.with(applicationContext).request(callback)
        } else {
            val id = PrefsStore.readPrefAsync(MainApplication.appContext!!, "Device_name_new", "")
            // The cached name is kept in pendingToken and then sent as the model identification.
            MainApplication.pendingToken = id
            val device_info = AnalyticsUtils.deviceInfo
            device_info.registerIdentification(
                listOf(
                    Identification(
                        "system_android_model",
                        MainApplication.pendingToken
                    )
                )
            )
        }
    }
}
