/*
 * Reacts to the result of the first-open request. On success it stores the did_call_first_open
 * flag in the background and logs an app_first_open event carrying the re-download flag. Any other
 * result is ignored.
 */
package startup

import tracking.EventLogger

import app.prefs.PreferenceWriter

import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.auth.AppFirstOpenResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.retry.Resource as NetworkResult
import app.retry.Success as NetworkSuccess

import kotlinx.coroutines.Dispatchers

object FirstOpenHandler : (NetworkResult) -> Unit {
    override fun invoke(event: NetworkResult) {
        if (event is NetworkSuccess) {
            val r = event
            val ctx = MainApplication.appContext!!
            // Because the write runs on GlobalScope, no screen's lifecycle cancels it, and it may
            // finish after the event is logged.
            GlobalScope.launch(Dispatchers.IO) {
                PreferenceWriter(ctx, "did_call_first_open", true)
            }
            // The body must be present and must be an AppFirstOpenResponse, or this line throws.
            val re = r.response.body!! as AppFirstOpenResponse
            val m: HashMap<String, Any> = hashMapOf()
            m["is_re_download"] = re.isRedownload()
            EventLogger.logEvent("app_first_open", m, null, 1020)
        }
    }
}
