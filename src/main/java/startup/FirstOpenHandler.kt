package startup

import analytics.tracking.EventTracker

import app.prefs.PreferenceWriter

import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.auth.AppFirstOpenResponse

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import network.NetworkResult
import network.NetworkSuccess

import nx.l0_2

object FirstOpenHandler : (NetworkResult) -> Unit {
    override fun invoke(event: NetworkResult) {
        // Only a success sets "did_call_first_open" and tracks; any other result leaves the flag
        // unset, so the first-open call can be made again.
        if (event is NetworkSuccess) {
            val r = event
            val ctx = MainApplication.appContext!!
            GlobalScope.launch(l0_2.b) {
                PreferenceWriter(ctx, "did_call_first_open", true)
            }
            // Success data must be an AppFirstOpenResponse; null or another type throws here.
            val re = r.response.data!! as AppFirstOpenResponse
            val m: HashMap<String, Any> = hashMapOf()
            m["is_re_download"] = re.isRedownload()
            EventTracker.track("app_first_open", m)
        }
    }
}
