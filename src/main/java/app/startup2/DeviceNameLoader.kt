package app.startup2

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsUtils
import app.bridge.CallbackRouter
import app.parcel.Identification
import app.persistence.DeviceInfoBuilder
import app.prefs.PrefsStore
import app.ui.support.DeviceInfoTask
import com.bellador.app.MainApplication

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
            val builder = DeviceInfoBuilder()
            builder.context = applicationContext
            builder.handler = Handler(applicationContext.mainLooper)
            val callback = CallbackRouter(2)
            // Build values are used only when neither field is set; one set field keeps both as
            // they are.
            if (builder.device == null && builder.model == null) {
                builder.device = Build.DEVICE
                builder.model = Build.MODEL
            }
            val task = DeviceInfoTask(builder, callback)
            // Called from the main thread the lookup moves to a worker thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread(task).start()
                // Returns so the task does not also run inline on the main thread.
                return
            }
            task.run()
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
