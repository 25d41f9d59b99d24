package session

import com.bellador.reader.model.db.BookPage
import reader.ReaderTrackingInfo
import java.util.Timer

/** The reader's session state: per-key counters, the keys already sent and when each key started. */
class ReaderSession {
    var info: ReaderTrackingInfo? = null
    var counters: HashMap<String, Long> = HashMap()
    var sentKeys: HashSet<String> = HashSet()
    var timer: Timer? = null
    var startTimes: HashMap<String, Long> = HashMap()
    /** Set while the reader replaces a sample by the full book after a subscription. */
    var isUpdating = false

    /** The page being read, the seconds read on each page so far and the pages read long enough to count. */
    var currentPage: Any? = null
    var consumedSeconds: HashMap<BookPage, Int> = HashMap()
    var readPages: HashSet<BookPage> = HashSet()
    /** Shows the reading time on screen (a ReadingTimeTicker). */
    var ticker: Any? = null

    /** Stops the page timer; a cancelled Timer cannot schedule again, so it is replaced. saveCurrent keeps the current page's time first. */
    fun stop(saveCurrent: Boolean) {
        if (saveCurrent) savePage(currentPage as BookPage?)
        timer?.cancel()
        timer?.purge()
        timer = Timer()
    }

    /** Keeps the seconds read on [page] in counters under the page's position. */
    fun savePage(page: BookPage?) {
        if (page == null) return
        val seconds = consumedSeconds[page] ?: return
        counters["${page.chapterIndex}:${page.start}"] = seconds.toLong()
    }
}
