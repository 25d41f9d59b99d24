/*
 * Runs once per second as a TimerTask, advancing one page's tick count and deciding from it how
 * much reading time to credit to the shared ReadingTimer. Before minSeconds nothing is credited.
 * At exactly minSeconds the whole minimum is credited at once, and each later second adds one
 * until maxSeconds. After that only the tick display moves. Each credit is also posted on the
 * EventBus as a TimeSpent event.
 */
package app.reader.session

import app.reader.layout.ReaderResource
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.activity.ReaderActivity
import app.reader.events.EventHolder
import app.reader.events.TimeSpent
import kotlin.jvm.internal.Ref
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import reader.ReadingTimeTicker
import reader.TextViewUpdater
import timing.ReadingTimer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Tracks aggregated reading time, one second per run. This is different from
 * [PageConsumptionTask], which tracks per-page consumed seconds. This task controls the visible
 * timer text, total read time, and whether reading time should continue after the page time limits.
 *
 * @property elapsedRef Stateful counter for this page.
 * @property session Reader timing session state.
 * @property bookPage Current page being tracked.
 * @property minSeconds Minimum seconds before time consumption is counted.
 * @property maxSeconds Maximum seconds allowed for one page.
 * @property pageWeight Display weight for the current page.
 */
internal class TimeConsumptionTask(
    private val elapsedRef: Ref.LongRef,
    private val session: ReadingTimer,
    private val bookPage: BookPage,
    private val minSeconds: Long,
    private val maxSeconds: Long,
    private val pageWeight: Int
) : TimerTask() {
    override fun run() {
        // elapsedRef is a shared reference, so the count survives across runs and is mirrored into
        // pageTicks under this page.
        elapsedRef.element++
        session.pageTicks[bookPage] = elapsedRef.element
        (session.ticker as ReadingTimeTicker).apply {
            // With minSeconds=5 and maxSeconds=30, ticks 1–4 wait, tick 5 credits 5, ticks 6–30
            // credit 1 each, and tick 31 onward hits else, so a page adds at most 30 seconds to
            // totalTime.
            when (elapsedRef.element) {
                in Long.MIN_VALUE until minSeconds -> {
                    showText("waiting $minSeconds seconds")
                    // ticks grows in every branch, so it counts all seconds on the page, credited
                    // or not.
                    session.ticks++
                    showElapsedTime(session.ticks)
                    AppLogger.log("SessionConsumptionX timeConsumption keeping record of time spent reading because time=${elapsedRef.element} is less than $minSeconds || min=$minSeconds , max=$maxSeconds")
                }
                minSeconds -> {
                    // Credits the waited seconds in one step, once the page has been read long
                    // enough.
                    session.totalTime += minSeconds
                    val totalTime = session.totalTime
                    session.ticks++
                    showElapsedTime(totalTime)
                    // The event carries the same amount just added to totalTime.
                    EventBus.getDefault().post(
                        EventHolder(
                            TimeSpent(minSeconds)
                        )
                    )
                    AppLogger.log("SessionConsumptionX timeConsumption increasing time spent reading by $minSeconds seconds totalTime : ${session.totalTime} || min=$minSeconds , max=$maxSeconds")
                }
                in minSeconds + 1..maxSeconds -> {
                    session.totalTime += 1
                    session.ticks++
                    val days = TimeUnit.SECONDS.toDays(session.totalTime)
                    // Each part subtracts the next larger whole unit: for 3725 seconds, hours is
                    // 1, minutes is 62 − 60 = 2, and seconds is 3725 − 3720 = 5.
                    val hours = TimeUnit.SECONDS.toHours(session.totalTime) - days * 24
                    val minutes =
                        TimeUnit.SECONDS.toMinutes(session.totalTime) - TimeUnit.SECONDS.toHours(
                            session.totalTime
                        ) * 60
                    val seconds =
                        TimeUnit.SECONDS.toSeconds(session.totalTime) - TimeUnit.SECONDS.toMinutes(
                            session.totalTime
                        ) * 60
                    // Zero leading parts are dropped, and nothing is zero-padded: 3725 gives "1 :
                    // 2 : 5", 125 gives "2 : 5", and 45 gives "00 : 45".
                    val timeString = if (hours > 0)
                        "$hours : $minutes : $seconds"
                    else {
                        if (minutes > 0)
                            "$minutes : $seconds"
                        else
                            "00 : $seconds"
                    }
                    // totalLabel keeps the last string shown, so the secondary timer is only
                    // updated when its text changes.
                    if (totalLabel != timeString) {
                        totalLabel = timeString
                        val activity = view as ReaderActivity
                        val text = "Contests : $timeString"
                        val binding = activity.binding
                        if (binding != null && ReaderResource.bookmarked) {
                            // View.post queues the update on the UI thread, because run executes
                            // on the Timer's background thread.
                            binding.content.secondaryTimerText.post(TextViewUpdater(activity, text, 2))
                        }
                    }
                    // For example, "Current:12...30 5 W" shows the page ticks, the cap and the
                    // page weight.
                    showText("Current:" + "${elapsedRef.element}" + "..." + "$maxSeconds" + " " + "$pageWeight" + " W")
                    showElapsedTime(session.ticks)
                    EventBus.getDefault().post(
                        EventHolder(
                            TimeSpent(1)
                        )
                    )
                    AppLogger.log("SessionConsumptionX timeConsumption increasing time spent reading by 1 second totalTime : ${session.totalTime} || min=$minSeconds , max=$maxSeconds")
                }
                else -> {
                    // Past maxSeconds, totalTime is unchanged and no event is posted.
                    AppLogger.log("SessionConsumptionX timeConsumption stopping time spent reading because maxTimeSpent=${elapsedRef.element} isBiggerThan $maxSeconds || min=$minSeconds , max=$maxSeconds")
                    session.ticks++
                    showElapsedTime(session.ticks)
                    showText("maxed page $maxSeconds")
                }
            }
        }
        AppLogger.log("SessionConsumptionX total time spent reading ${session.ticks}")
    }
}
