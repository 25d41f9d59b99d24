package utils

import app.offline.dispatch.RetrialStrategy
import app.retry.Resource
import app.retry.RetryOnlineListener
import app.retry.RetryRequest
import app.retry.RetryRequests
import retrofit2.Call
import uy.h_2
import java.util.UUID

/**
 * Sends the call through the retry list under [tag]: the callback gets a Resource for every outcome
 * (Success, PartialFailure before each retry, Offline while held for connectivity), and a failing
 * status is retried up to [attempts] times.
 */
fun <T> Call<T>.enqueueLogRequest(attempts: Int, tag: String, callback: (Resource) -> Any?) {
    val request = RetryRequest()
    request.call = h_2.of(this)
    request.attempts = attempts
    request.tag = tag
    request.callback = callback
    request.resourceInstance = RetrialStrategy()
    request.requestId = UUID.randomUUID().toString()
    request.onlineListener = RetryOnlineListener(request)
    RetryRequests.retryRequests.add(request)
    // The first send goes out whatever the last known connectivity; a client error then holds it.
    request.retry(true)
}
