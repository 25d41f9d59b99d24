/*
 * Passes each Retrofit outcome on as exactly one DispatchCallback call.
 */
package app.offline.dispatch

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Turns the Retrofit answer into [DispatchCallback] calls: any 2xx is a success. */
class DispatchCallbackAdapter(private val callback: DispatchCallback) : Callback<JSONObject> {
    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
        if (response.isSuccessful) {
            callback.onSuccess()
        } else {
            // A non-2xx answer passes on its HTTP message and code, e.g. 404.
            callback.onFailure(response.message(), response.code())
        }
    }

    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
        // With no response the code is -1, and the error's class name replaces a null message.
        callback.onFailure(t.message ?: t.javaClass.name, -1)
    }
}
