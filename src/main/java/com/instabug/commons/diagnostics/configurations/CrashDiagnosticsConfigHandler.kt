/*
 * Reads the crash exit-info flag from a features response and stores it through the diagnostics
 * config provider; reset does nothing.
 */
package com.instabug.commons.diagnostics.configurations

import com.instabug.commons.configurations.ConfigHandler
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.logging.getOrReportError
import org.json.JSONObject

class CrashDiagnosticsConfigHandler : ConfigHandler {

    override fun onReset() {}

    override fun parseResponse(response: String?) {
        if (response == null) return
        // A malformed response makes the JSONObject constructor throw; that error is caught and
        // reported instead of propagating.
        runCatching {
            with(JSONObject(response)) {
                optJSONObject("crashes")?.let { crashesJson ->
                    crashesJson.optJSONObject("exit_info")?.let {
                        // If "crashes" or "exit_info" is absent nothing is written; a missing
                        // "enabled" key yields false.
                        setCrashExitInfoEnabled(it.optBoolean("enabled"))
                    }
                }
            }
        }.getOrReportError("Something went wrong parsing crash diagnostics response")
    }

    private fun setCrashExitInfoEnabled(enabled: Boolean) {
        DiagnosticsLocator.getConfigProvider().setAvailable(enabled)
    }
}
