/*
 * Checks for Frida instrumentation every ten seconds for as long as the given coroutine scope
 * stays active. One FridaCheck writes into a single RiskScore on each pass. When that score holds
 * records, the result is either tracked as a user block or sent as a "frida_detected" analytics
 * event to listeners, the debug log and the EventBus, depending on a block-response flag.
 */
package app.blocking

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtils
import app.analytics2.AnalyticsEvent2
import app.callbacks3.RiskScore
import app.emulator.FridaCheck
import com.bellador.app.MainApplication
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.model.api.response.block.ShouldDeleteZips
import debug.AnalyticsLogItem
import debug.DebugListsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus

suspend fun BlockHandler.runFridaDetection(coroutineScope: CoroutineScope, blockHandler: BlockHandler) {
    val callbacks: ShouldDeleteZips = BlockHandler.loadBlockResponse().shouldDeleteZip
    val fridaCallback = callbacks.fridaRater

    // Periodically check for Frida while the scope is active
    val fridaCheck: FridaCheck = FridaCheck(fridaCallback)
    // Created once outside the loop, so every rating pass writes into the same score object.
    val fridaRiskScore = RiskScore()

    while (coroutineScope.isActive) {
        // The wait comes before the first check, and delay throws on cancellation, which also ends
        // the loop.
        delay(10000)
        // Check for Frida instrumentation
        fridaCheck.rate(
            MainApplication.appContext!!,
            fridaRiskScore
        )

        if (fridaRiskScore.records.isNotEmpty()) {
            val messageText = fridaRiskScore.reason()

            val sendAnalytics = BlockHandler.loadBlockResponse().isFridaDetectionEnabled

            // When the flag is false, the event is built by hand instead of going through
            // AnalyticsTracker.
            if (sendAnalytics) {
                AnalyticsTracker.trackUserBlocked(messageText, blockHandler::class.java.simpleName)
            } else {
                val eventName = "frida_detected"
                val parameters: MutableMap<String, String?> = HashMap()
                parameters.put("reason", messageText)
                // The page name is the simple class name of the blockHandler argument.
                parameters.put("page_name", blockHandler::class.java.simpleName)
                val event: AnalyticsEvent2 = AnalyticsEvent2(eventName, parameters)
                for (callback in AnalyticsUtils.identificationListeners) {
                    callback.onPageEvent(event)
                }
                DebugListsFragment.analyticsLogs.add(
                    AnalyticsLogItem(
                        event
                    )
                )
                EventBus.getDefault()
                    .post(BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired))
            }
            // Throws CancellationException if the scope was cancelled while reporting.
            coroutineScope.ensureActive()
        }
    }
}
