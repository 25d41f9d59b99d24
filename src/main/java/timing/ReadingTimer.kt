package timing

import com.bellador.reader.model.db.BookPage
import reader.ReaderTrackingInfo
import java.util.Timer

/** Times the reading of a book: the timer and the time spent per key. */
class ReadingTimer {
    var info: ReaderTrackingInfo? = null
    var timer: Timer = Timer()
    /** Told when the timer pauses (a SessionListener) and shows the time (a ReadingTimeTicker). */
    var listener: Any? = null
    var ticker: Any? = null
    /** Seconds counted on each page, the ticks counted in all and the reading time credited. */
    var pageTicks: HashMap<BookPage, Long> = HashMap()
    var ticks: Long = 0
    var totalTime: Long = 0
    var durations: HashMap<String, Long> = HashMap()
}
