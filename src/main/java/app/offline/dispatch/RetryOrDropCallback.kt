package app.offline.dispatch

import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest

/**
 * Send of [request] at [index] of a pass over [all]. A failure counts an attempt; after the first
 * attempt ([attempt] 1) the dispatcher decides whether to try once more, after the second
 * ([attempt] 0) the pass moves on to the next request.
 */
class RetryOrDropCallback(
    private val request: OfflineRequest,
    private val index: Int,
    private val all: List<OfflineRequest>,
    private val attempt: Int,
) : DispatchCallback {
    override fun onSuccess() {
        PersistentNetworkDispatcher.onSendSucceeded(request, index, all)
    }

    override fun onFailure(errorMessage: String, httpCode: Int) {
        countFailedAttempt(request)
        if (attempt == 1) {
            PersistentNetworkDispatcher.onSendFailed(request, index, all, errorMessage, httpCode)
        } else {
            PersistentNetworkDispatcher.sendFrom(index + 1, all)
        }
    }
}
