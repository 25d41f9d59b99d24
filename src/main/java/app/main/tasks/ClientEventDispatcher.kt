/*
 * Handles a finished request: when the result is a Success, its body is read as a list of backend
 * events, and each event is passed to an analytics channel chosen by its channel name and then
 * acknowledged to the backend. Firebase events are logged through EventLogger with a copied
 * property map. Adjust events are tracked with optional revenue. Events on any other channel are
 * only acknowledged. The shared companion instance can be passed wherever a (Resource) -> Unit is
 * expected.
 */
package app.main.tasks

import app.analytics2.AnalyticsTool
import tracking.EventLogger
import app.offline.dispatch.EmptySuccessCallback
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import app.retry.Resource
import app.retry.Success
import com.bellador.app.model.api.response.user.BackendEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

internal class ClientEventDispatcher : Function1<Resource, Unit> {
    override fun invoke(result: Resource) {
        if (result is Success) {
            @Suppress("UNCHECKED_CAST")
            val events = (result.response.body() as ArrayList<BackendEvent>?)!!
            for (event in events) {
                // Channel names are matched exactly and case-sensitively, so "firebase" gets
                // acknowledgement only.
                if (event.channelName == "Firebase") {
                    val name = event.name
                    val properties = HashMap<String, Any?>()
                    for ((key, value) in event.properties) {
                        properties[key] = value
                    }
                    EventLogger.logEvent(
                        name,
                        properties,
                        listOf(AnalyticsTool.firebase_analytics),
                        1016
                    )
                } else if (event.channelName == "Adjust") {
                    val cr = event.currencyAndRevenue
                    val adjustEvent = AdjustEvent(event.name).apply {
                        if (cr != null) {
                            // Revenue is set only when the event carries currency and revenue.
                            setRevenue(cr.amount, cr.currency)
                        }
                    }
                    Adjust.trackEvent(adjustEvent)
                }
                // Every event is acknowledged to the backend, whatever its channel
                PersistentNetworkDispatcher.sendRequest(
                    OfflineRequestDispatchModel(
                        "api/memberv4/AcknowledgeClientEvent/" + event.id,
                        1, null, emptyMap()
                    ),
                    EmptySuccessCallback
                )
            }
        }
    }

    companion object {
        @JvmField val instance = ClientEventDispatcher()
    }
}
