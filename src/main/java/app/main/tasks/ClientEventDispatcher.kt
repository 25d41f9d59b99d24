package app.main.tasks

import app.analytics2.AnalyticsTool
import app.logging.EventLogger
import app.offline.dispatch.EmptySuccessCallback
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import app.retry.Resource
import app.retry.Success
import app.util.ListUtils
import com.bellador.app.model.api.response.user.BackendEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Only Success results are handled, and other results are dropped silently. A Success with null
 * events throws.
 */
internal class ClientEventDispatcher : Function1<Resource, Unit> {
    override fun invoke(result: Resource) {
        if (result is Success) {
            val events = result.response.events!!
            for (event in events) {
                // Channel names must match exactly. Events on any other channel are only
                // acknowledged.
                if (event.channelName == "Firebase") {
                    val name = event.name
                    // The properties are copied into a fresh HashMap and logged to Firebase
                    // analytics only.
                    val properties = HashMap<String, Any?>()
                    for ((key, value) in event.properties) {
                        properties[key] = value
                    }
                    EventLogger.logEvent(
                        name,
                        properties,
                        ListUtils.toList(arrayOf(AnalyticsTool.firebase_analytics))
                    )
                } else if (event.channelName == "Adjust") {
                    val cr = event.currencyAndRevenue
                    // Revenue is attached only when currencyAndRevenue is present. Otherwise a
                    // plain event is tracked.
                    val adjustEvent = AdjustEvent(event.name).apply {
                        if (cr != null) {
                            setRevenue(cr.amount, cr.currency)
                        }
                    }
                    Adjust.trackEvent(adjustEvent)
                }
                // Every event is acknowledged to the backend, whatever its channel
                PersistentNetworkDispatcher.instance.sendRequest(
                    OfflineRequestDispatchModel(
                        "api/memberv4/AcknowledgeClientEvent/" + event.id,
                        null
                    ),
                    EmptySuccessCallback.instance
                )
            }
        }
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every call.
         */
        val instance = ClientEventDispatcher()
    }
}
