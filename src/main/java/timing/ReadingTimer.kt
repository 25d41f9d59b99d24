package timing

import reader.ReaderTrackingInfo
import java.util.Timer

/** Times the reading of a book: the timer and the time spent per key. */
class ReadingTimer {
    var info: ReaderTrackingInfo? = null
    var timer: Timer? = null
    var durations: HashMap<String, Long> = HashMap()
}
