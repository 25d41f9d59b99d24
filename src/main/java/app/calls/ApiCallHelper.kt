package app.calls

import app.retry.CompleteFailure
import app.retry.Success
import retrofit2.Call
import retrofit2.Callback
import utils.enqueueLogRequest

/**
 * Sends a call through the retry list (utils.enqueueLogRequest) under tag, and hands its final
 * outcome to a retrofit callback: the response once it succeeds, or the failure once every
 * attempt is spent.
 */
object ApiCallHelper {
    @JvmStatic
    fun <T> enqueue(call: Call<T>, attempts: Int, tag: String, callback: Callback<T>) {
        call.enqueueLogRequest(attempts, tag) { resource ->
            when (resource) {
                is Success -> @Suppress("UNCHECKED_CAST")
                    callback.onResponse(call, (resource.response as uy.t0_2<T>).response)
                is CompleteFailure -> callback.onFailure(call, resource.exception)
                else -> Unit
            }
        }
    }
}
