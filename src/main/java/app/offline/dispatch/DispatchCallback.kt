package app.offline.dispatch

/** Outcome of one send of a stored request. [httpCode] is -1 when no response came back. */
interface DispatchCallback {
    fun onSuccess()

    fun onFailure(errorMessage: String, httpCode: Int)
}
