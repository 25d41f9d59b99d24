package app.tracking

import android.util.Log
import app.analytics2.AnalyticsEvent2
import reader.callback.ReaderCallback

/**
 * The app's three analytics sinks (AnalyticsUtils.identificationListeners). The outside
 * analytics services behind them cannot be had here, so each sink keeps what it is handed
 * (identifications, the signed-in user, events) in this process and logs it; nothing is sent.
 */
abstract class RecordingTracker(private val tag: String) : ReaderCallback() {
    @JvmField
    val identifications = mutableListOf<Any?>()

    @JvmField
    var user: List<String?> = emptyList()

    @JvmField
    val events = mutableListOf<AnalyticsEvent2>()

    @Synchronized
    override fun onPagesLoaded(pages: List<*>?) {
        pages?.let { identifications.addAll(it) }
    }

    @Synchronized
    override fun onPageInfo(page1: String?, page2: String?, position: String?, averagePace: String?, timeLeftChapter: String?) {
        // user id, email, user name, profile image, join date
        user = listOf(page1, page2, position, averagePace, timeLeftChapter)
    }

    @Synchronized
    override fun onPageEvent(event: AnalyticsEvent2?) {
        if (event == null) return
        events.add(event)
        Log.d(tag, "event " + event.name + " " + event.parameters)
    }
}

object PrimaryTracker : RecordingTracker("PrimaryTracker")

object SecondaryTracker : RecordingTracker("SecondaryTracker")

object TertiaryTracker : RecordingTracker("TertiaryTracker")
