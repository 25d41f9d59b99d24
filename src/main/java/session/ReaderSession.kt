package session

import reader.ReaderTrackingInfo
import java.util.Timer

/** The reader's session state: per-key counters, the keys already sent and when each key started. */
class ReaderSession {
    var info: ReaderTrackingInfo? = null
    var counters: HashMap<String, Long> = HashMap()
    var sentKeys: HashSet<String> = HashSet()
    var timer: Timer? = null
    var startTimes: HashMap<String, Long> = HashMap()
}
