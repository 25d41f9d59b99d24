/*
 * Records the app's install source from AnalyticsUtils in the shared Logger2 instance under
 * install_source; MainApplication.appContext must be set first.
 */
package app.errors

import app.analytics.AnalyticsUtils
import crash.Logger2
import com.bellador.app.MainApplication

object InstallSourceCoroutine {

    suspend fun captureInstallSource() {
        val logger = Logger2.getInstance()
        val s = AnalyticsUtils.fetchInstallSource(MainApplication.appContext!!)
        logger.put("install_source", s)
    }
}
