package app.offline.dispatch

import app.errors.ErrorReporter
import com.bellador.app.repo.local_db.room.BelladorDB
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest

/** Send of a stale request: on success the row is deleted, on failure one more attempt counts. */
class MarkFailedCallback(private val request: OfflineRequest) : DispatchCallback {
    override fun onSuccess() {
        PersistentNetworkDispatcher.deleteRequest(request)
    }

    override fun onFailure(errorMessage: String, httpCode: Int) {
        countFailedAttempt(request)
    }
}

/** Adds one failed attempt to the request and stores it. */
fun countFailedAttempt(request: OfflineRequest) {
    request.failed += 1
    try {
        BelladorDB.getDatabase(false).offlineRequestDao.updateFailed(request)
    } catch (ex: Exception) {
        ErrorReporter.reportException(ex)
    }
}
