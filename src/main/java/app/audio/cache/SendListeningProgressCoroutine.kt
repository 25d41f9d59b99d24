/*
 * Waits 200 ms, logs, then hands a request for api/AudioBookListeningProgress to
 * PersistentNetworkDispatcher together with onComplete.
 */
package app.audio.cache

import app.logging.AppLogger
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import com.bellador.app.model.api.request.library.ListeningProgressRequestModel
import kotlinx.coroutines.delay

suspend fun sendListeningProgress(model: ListeningProgressRequestModel, onComplete: () -> Unit) {
    // The delay is cancellable, so cancelling the calling coroutine during the wait stops the
    // request from being sent.
    delay(200L)
    AppLogger.log("AudioSessionCacheHandler, initListeningProgressRequest")
    PersistentNetworkDispatcher.sendRequest(OfflineRequestDispatchModel("api/AudioBookListeningProgress", 1, model, emptyMap()), onComplete)
}
