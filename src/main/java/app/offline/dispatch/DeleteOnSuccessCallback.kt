package app.offline.dispatch

import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest

/**
 * First send of a newly stored request: on success the row is deleted and [onSuccess] runs; on
 * failure the row stays for the next pass, without counting an attempt (the device may be
 * offline).
 */
class DeleteOnSuccessCallback(
    private val request: OfflineRequest,
    private val onSuccess: () -> Unit,
) : DispatchCallback {
    override fun onSuccess() {
        PersistentNetworkDispatcher.deleteRequest(request)
        onSuccess.invoke()
    }

    override fun onFailure(errorMessage: String, httpCode: Int) {
    }
}
