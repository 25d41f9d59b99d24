package com.instabug.library.sessioncontroller

import com.instabug.library.core.InstabugCore
import com.instabug.library.h_2
import org.json.JSONObject

/**
 * singleton responsible for managing the control session manually setting Enabled / Disabled.
 */
object ManualSessionControl : b_2 {

    /**
     * Persisted under this key, defaulting to false when nothing is stored.
     */
    override var controlSessionManuallyEnabled: Boolean by com.instabug.library.sessionV3.di.a_2.a(
        "ibg_control_session_manually",
        false
    )

    override fun a(json: JSONObject?) {
        // A null JSON object or a missing key both mean manual control is off.
        val isEnabled = json?.optBoolean("control_session_manually", false) ?: false
        // The previous value is read before it is overwritten, so only actual transitions trigger
        // an action.
        val oldControlSessionManually = controlSessionManuallyEnabled
        controlSessionManuallyEnabled = isEnabled

        if (isEnabled != oldControlSessionManually && !oldControlSessionManually && InstabugCore.getRunningSession() != null) {
            // manual control was just enabled while a session is already running
            a_2.f()
        } else if (isEnabled != oldControlSessionManually && oldControlSessionManually && InstabugCore.getRunningSession() == null) {
            // manual control was just disabled and no session is running
            h_2.e().j()

            com.instabug.library.sessionV3.manager.a_2.a(com.instabug.library.model.v3Session.h_2.c_2())
        }
    }

}
