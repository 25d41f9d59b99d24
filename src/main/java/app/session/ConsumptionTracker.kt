/*
 * Packs several unrelated roles into one class, and each role uses the four untyped slots owner,
 * data, head and count in its own way. The constructor an instance was built with decides its
 * role, and the methods for that role cast the slots back to the types that constructor stored.
 * The roles are a timestamp seeker over MPEG-TS PCR values, a window-insets listener, a Retrofit
 * callback for social-connection or reading-progress requests, a driver for page and word reading
 * timers, a ring-buffer queue of timestamped values, a chunked append list, and a grid that places
 * codeword bits as modules. Calling a method that casts the slots on an instance built for another
 * role throws ClassCastException.
 */
package app.session

import android.text.SpannableString
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.reader.Chapter
import com.bellador.app.model.api.base.BelladorApiException
import com.bellador.app.model.common.SocialConnection
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity
import com.bellador.reader.model.db.BookPage
import app.reader.session.PageConsumptionTask as PageTimerTask
import timing.ReadingTimer as WordConsumptionTracker
import app.reader.session.TimeConsumptionTask as WordTimerTask
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult
import f4.i_2
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ts.TsUtil
import app.bookdetails2.ReadingProgressViewModel
import logging.Logger
import app.util6.ApiErrorHandler
import org.greenrobot.eventbus.EventBus
import app.reader.session.SessionListener as TimerStatusListener
import session.ReaderSession as PageConsumptionTracker
import app.reader.layout.ReaderResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.text2.ErrorState
import uistate.FinishedState
import app.text2.SuccessState
import java.io.IOException
import java.util.Arrays
import java.util.StringTokenizer
import java.util.Timer
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ConsumptionTracker : i_2, OnApplyWindowInsetsListener, Callback<Any> {

    /**
     * Holds the main object for the current role: the timestamp array, first chunk, element array,
     * code characters, view model, activity, vertex array, timestamp adjuster, view or page
     * session.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Holds the companion object for the current role: the value array, current chunk, texture
     * coordinates, byte buffer, social connection, payload or word timer.
     */
    @JvmField
    var data: Any? = null

    /**
     * Holds the queue head index, the chunk capacity, the row count, the vertex count, the request
     * mode, the PCR PID or a seconds-per-100-words figure, depending on the role.
     */
    @JvmField
    var head: Int = 0

    /**
     * Holds the element count, the tail index in the current chunk, the column count, the draw
     * mode, the position or mode flag, the byte window to search, or the other
     * seconds-per-100-words figure.
     */
    @JvmField
    var count: Int = 0

    /**
     * Builds a timestamped queue with room for 10 entries, because kind 2 falls through to the
     * general branch.
     */
    constructor() : this(10, 2)

    /**
     * With kind 5 it builds a plain array, with kind 12 a chunked list, and with any other kind a
     * timestamped queue whose timestamps in owner line up index by index with the values in data.
     */
    constructor(capacity: Int, kind: Int) {
        if (kind != 5) {
            if (kind != 12) {
                owner = LongArray(capacity)
                data = arrayOfNulls<Any>(capacity)
                return
            }
            // Chunks get one extra slot to hold the link to the next chunk, and owner keeps the
            // first chunk while data moves on to later ones.
            head = capacity
            owner = arrayOfNulls<Any>(capacity + 1)
            data = owner
            return
        }
        owner = arrayOfNulls<Any>(capacity)
        count = 0
    }

    /**
     * Sets up the module grid: each character is one codeword, and head and count give the row and
     * column counts that setModule uses to wrap coordinates and to index into data.
     */
    constructor(codewords: String, rows: Int, columns: Int) {
        owner = codewords.toCharArray()
        head = rows
        count = columns
        data = null
    }

    /**
     * Sets head to 1 so that onResponse and onFailure take the reading-progress branch; count then
     * picks between updating progress and posting success events.
     */
    constructor(count: Int, viewModel: ReadingProgressViewModel, payload: Int?) {
        head = 1
        this.count = count
        owner = viewModel
        data = payload
    }

    /**
     * The check passed to sl.a_2.i requires three vertex floats for every two texture floats, so 4
     * vertices need 12 and 8 values.
     */
    constructor(vertexCount: Int, drawMode: Int, vertices: FloatArray, textureCoordinates: FloatArray) {
        head = vertexCount
        sl.a_2.i(vertices.size * 2L == textureCoordinates.size * 3L)
        owner = vertices
        data = textureCoordinates
        count = drawMode
    }

    /**
     * Copies both arrays, so the new instance shares no array with the source, and derives the
     * vertex count from the array length, for example 12 floats give 4 vertices.
     */
    constructor(source: ConsumptionTracker) {
        val vertices = source.owner
        head = (vertices as FloatArray).size / 3
        owner = vertices.copyOf()
        data = (source.data as FloatArray).copyOf()
        // Maps the source mode to the matching draw mode.
        val mode = source.count
        if (mode != 1) {
            if (mode != 2) {
                count = 4
            } else {
                count = 6
            }
        } else {
            count = 5
        }
    }

    /**
     * Leaves head at 0 so that the Retrofit callbacks take the social-connection branch.
     */
    constructor(activity: EditSocialConnectivityActivity, connection: SocialConnection, position: Int) {
        head = 0
        owner = activity
        data = connection
        count = position
    }

    constructor(marker: Int)

    /**
     * Points the buffer at the shared empty byte array so that it stops holding the peeked bytes
     * once the seek ends.
     */
    override fun onSeekFinished() {
        val buffer = data as ParsableByteArray
        val empty = Util.EMPTY_BYTE_ARRAY
        buffer.reset(empty, empty.size)
    }

    /**
     * Peeks at most count bytes from the current input position without consuming them, then walks
     * 188-byte transport packets and reads the PCR from each one with the PID in head.
     */
    @Throws(IOException::class)
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): TimestampSearchResult {
        val position = input.position
        // Limits the window to what is left in the input, so with count 1000 and only 400 bytes
        // remaining just 400 bytes are peeked.
        val bytesToSearch = Math.min(count.toLong(), input.length - position).toInt()
        (data as ParsableByteArray).reset(bytesToSearch)
        input.peekFully((data as ParsableByteArray).data, 0, bytesToSearch)
        val buffer = data as ParsableByteArray
        val limit = buffer.limit()
        var lastPacketEnd = -1L
        var lastPcrOffset = -1L
        var lastPcrTime = -9223372036854775807L
        // Stops when fewer than one full packet of bytes is left after the current position.
        while (buffer.bytesLeft() >= 188) {
            val bytes = buffer.data
            var syncIndex = buffer.position
            // Skip to the next sync byte.
            while (syncIndex < limit && bytes[syncIndex] != 71.toByte()) {
                syncIndex++
            }
            val packetEnd = syncIndex + 188
            if (packetEnd > limit) {
                break
            }
            val pcr = TsUtil.readPcrFromPacket(buffer, syncIndex, head)
            if (pcr != -9223372036854775807L) {
                val pcrTime = (owner as TimestampAdjuster).adjustTsTimestamp(pcr)
                // A PCR past the target ends the search: with no earlier PCR the whole window
                // overshoots, otherwise the packet holding the previous PCR is returned.
                if (pcrTime > targetTimestamp) {
                    return if (lastPcrTime == -9223372036854775807L) {
                        TimestampSearchResult.overestimatedResult(pcrTime, position)
                    } else {
                        TimestampSearchResult.targetFoundResult(position + lastPcrOffset)
                    }
                }
                // A PCR at most 100000 below the target counts as close enough, so the seek lands
                // at this packet's offset.
                if (100000L + pcrTime > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(position + syncIndex)
                }
                lastPcrTime = pcrTime
                lastPcrOffset = syncIndex.toLong()
            }
            buffer.setPosition(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // A window that ended before the target reports the last PCR seen together with the end of
        // the last full packet, so the caller keeps searching beyond this window.
        return if (lastPcrTime != -9223372036854775807L) TimestampSearchResult.underestimatedResult(lastPcrTime, position + lastPacketEnd) else TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * The top inset from the types selected by mask 7 is added to the base height in head and to
     * the base top padding in count.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(7).top
        // A negative head leaves the height alone. For example, head 56 with a 24 px inset sets
        // the height to 80.
        if (head >= 0) {
            (owner as View).layoutParams.height = head + topInset
            val resized = owner as View
            // Assigning the layout params back to the view makes it request a new layout with the
            // changed height.
            resized.layoutParams = resized.layoutParams
        }
        val target = owner as View
        // Adds the inset to the base top padding in count, so padding does not grow each time
        // insets are dispatched again.
        target.setPadding(target.paddingLeft, count + topInset, (owner as View).paddingRight, (owner as View).paddingBottom)
        return insets
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val mode = head
        val payload = data
        val number = count
        val target = owner
        // Mode 0 is the social-connection request and every other mode is the reading-progress
        // request.
        when (mode) {
            0 -> {
                val activity = target as EditSocialConnectivityActivity
                activity.hideLoading()
                // The connection is updated only when ApiErrorHandler.handle returns true for this
                // response, and the current position in count is passed along.
                if (ApiErrorHandler.handle(BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    EditSocialConnectivityActivity.updateConnection(activity, payload as SocialConnection, false, "", number)
                }
                return
            }
            else -> {
                val raw = response.raw()
                // Reading-progress responses other than a successful 200 leave the view model
                // untouched.
                if (raw.isSuccessful && raw.code == 200) {
                    EventBus.getDefault().post(BelladorMessageEvent(BelladorGlobalEvents.updateMyLibraryView))
                    // Count 1 updates the progress with the stored payload; any other value sets
                    // the events value to SuccessState and then to FinishedState.
                    if (number == 1) {
                        (target as ReadingProgressViewModel).updateProgress(payload as Int?, false)
                    } else {
                        val viewModel = target as ReadingProgressViewModel
                        viewModel.mutableEvents.value = SuccessState(true)
                        viewModel.mutableEvents.value = FinishedState
                    }
                }
                return
            }
        }
    }

    /**
     * On a network failure the social-connection branch only hides the loading state, while the
     * progress branch logs the error and sets ErrorState and then FinishedState.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        val mode = head
        val target = owner
        when (mode) {
            0 -> {
                (target as EditSocialConnectivityActivity).hideLoading()
                return
            }
            else -> {
                app.errors.ErrorReporter.logException(t)
                val viewModel = target as ReadingProgressViewModel
                viewModel.mutableEvents.value = ErrorState(null, 3)
                viewModel.mutableEvents.value = FinishedState
                return
            }
        }
    }

    /**
     * Stops the page session with true and replaces the word timer, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    fun pauseReading() {
        (owner as PageConsumptionTracker).stop(true)
        val wordTracker = data as WordConsumptionTracker
        wordTracker.timer.cancel()
        wordTracker.timer.purge()
        wordTracker.timer = Timer()
        (wordTracker.listener as TimerStatusListener).onStatus("timer paused")
        Logger.instance.log("SessionConsumptionX paused reading")
    }

    /**
     * Splits the page's chapter text into words, derives per-page time budgets from head and
     * count, and then restarts both the page timer and the word timer for this page.
     */
    fun startPage(resources: ReaderResource, page: BookPage, pageIndex: Int) {
        // Both per-100-word figures are used as multipliers below, so a zero value would make
        // every budget zero.
        if (head == 0 || count == 0) {
            throw Exception("maxSecondsFor100Words or minSecondsFor100Words cant be zero")
        }
        // A page with no matching chapter, no chapter text, a range the text cannot cut, or a text
        // piece that is not a SpannableString is skipped without starting any timer.
        val chapter = (resources.chapters as ArrayList<Chapter>).firstOrNull { it.chapterIndex == page.chapterIndex } ?: return
        val chapterText = chapter.text ?: return
        val text = try {
            chapterText.subSequence(page.start, page.end) as? SpannableString
        } catch (e: Exception) {
            app.errors.ErrorReporter.logException(e)
            return
        } ?: return
        // Counts whitespace-separated tokens as words.
        val numWords = StringTokenizer(text.toString()).countTokens()
        val pageLength = text.length
        val chapterLength = chapter.text.length
        val perHundredWords = count
        // Integer division truncates the result. With count 20, head 60 and 250 words, seconds is
        // 50 and scaledSeconds is 150.
        val seconds = (numWords * perHundredWords / 100).toLong()
        val scaledSeconds = (head * numWords / 100).toLong()
        // Very short pages get a floor: with 3 words and head 60, scaledSeconds is 1, so the limit
        // becomes count times 2, which is 40.
        val secondsLimit = if (scaledSeconds < 2L) (perHundredWords * 2).toLong() else scaledSeconds
        val logger = Logger.instance
        val chapterWords = chapter.wordCount
        logger.log(
            "SessionConsumptionX wordConsumption set new page with index=" + page.id + " numWords=" + numWords +
                " seconds=" + seconds + " chapterWords=" + chapterWords
        )
        val pageTracker = owner as PageConsumptionTracker
        val pageNumber = pageIndex + 1
        page.wordCount = numWords
        page.chapterWordCount = chapterWords
        page.length = pageLength
        page.chapterLength = chapterLength
        page.pageNumber = pageNumber
        // Saves the page that was current before this call, so it must run before currentPage is
        // reassigned below.
        pageTracker.savePage(pageTracker.currentPage as BookPage?)
        pageTracker.stop(false)
        val secondsRead = Ref.IntRef()
        // Resumes from the seconds already recorded for this page, so returning to a page keeps
        // counting from its earlier total.
        secondsRead.element = ((pageTracker.consumedSeconds as HashMap<Any?, Any?>)[page] as Int?) ?: 0
        logger.log(
            "SessionConsumptionX pageConsumption starting page session with index " + page.id + " " +
                secondsRead.element + " PageNumber: " + pageNumber + " seconds read"
        )
        // The page task runs every second after a one-second delay and gets the shared seconds
        // holder together with the seconds budget.
        pageTracker.currentPage = page
        (pageTracker.timer as Timer).schedule(PageTimerTask(secondsRead, pageTracker, page, seconds), 1000L, 1000L)
        val wordTracker = data as WordConsumptionTracker
        // Replaces the word timer as pauseReading does, so tasks left over from the previous page
        // stop before the new one is scheduled.
        wordTracker.timer.cancel()
        wordTracker.timer.purge()
        wordTracker.timer = Timer()
        (wordTracker.listener as TimerStatusListener).onStatus("timer paused")
        val elapsed = Ref.LongRef()
        // Resumes from the ticks already recorded for this page in pageTicks, or from 0 on the
        // first visit.
        elapsed.element = wordTracker.pageTicks[page] ?: 0L
        wordTracker.timer.schedule(WordTimerTask(elapsed, wordTracker, page, seconds, secondsLimit, numWords), 1000L, 1000L)
    }

    /**
     * Clears the slot so the queue drops its reference, then advances head around the ring: with
     * size 4 and head 3 the next head is 0.
     */
    fun removeFirst(): Any? {
        sl.a_2.m(count > 0)
        val list = data as Array<Any?>
        val first = head
        val result = list[first]
        list[first] = null
        head = (first + 1) % list.size
        count--
        return result
    }

    /**
     * Appends an element, linking a new chunk from the last slot once the current one is full.
     */
    fun append(o: Any?) {
        val capacity = head
        var tail = count
        // When the chunk is full, a new chunk is linked into the extra slot. With capacity 2, the
        // third append links a new chunk at index 2 and writes to its slot 0.
        if (tail == capacity) {
            val newArray = arrayOfNulls<Any>(capacity + 1)
            (data as Array<Any?>)[capacity] = newArray
            data = newArray
            tail = 0
        }
        (data as Array<Any?>)[tail] = o
        tail++
        count = tail
    }

    /** Removes and returns the element at the head of the queue, or null if the queue is empty.  */
    @Synchronized
    fun pollFirst(): Any? {
        // Checks for an empty queue first, so an empty queue returns null and removeFirst is never
        // reached.
        return if (count == 0) null else removeFirst()
    }

    /** Removes all elements whose timestamp is before or equal to the provided timestamp and
     * returns the last of them. Returns null if there is no such element.  */
    @Synchronized
    fun pollFloor(timestamp: Long): Any? {
        // Passing true stops at the first timestamp later than the requested one.
        return poll(timestamp, true)
    }

    /** Clears the queue.  */
    @Synchronized
    fun clear() {
        // Only the values are nulled; stale timestamps stay behind, but they are unreachable
        // because reads are bounded by count.
        head = 0
        count = 0
        Arrays.fill(data as Array<Any?>, null)
    }

    /** Returns the number of elements currently in the queue.  */
    @Synchronized
    fun size(): Int {
        return count
    }

    /**
     * Adds an element to the queue with the provided timestamp.
     */
    @Synchronized
    fun add(o: Any?, timestamp: Long) {
        // Timestamps must strictly increase. Adding one equal to or below the newest entry empties
        // the queue first.
        if (count > 0) {
            val previousElementIndex = (head + count - 1) % (data as Array<Any?>).size
            if (timestamp <= (owner as LongArray)[previousElementIndex]) {
                // Timestamps went backwards: drop everything queued so far.
                clear()
            }
        }
        doubleCapacityIfFull()
        // The tail wraps around the ring: with size 10, head 8 and count 3, the new entry goes to
        // index 1.
        val tailIndex = (head + count) % (data as Array<Any?>).size
        (owner as LongArray)[tailIndex] = timestamp
        (data as Array<Any?>)[tailIndex] = o
        count++
    }

    /**
     * Not synchronized itself, so callers such as add must hold the lock.
     */
    fun doubleCapacityIfFull() {
        val capacity = (data as Array<Any?>).size
        if (count < capacity) {
            return
        }
        val newCapacity = capacity * 2
        val newTimes = LongArray(newCapacity)
        val newValues = arrayOfNulls<Any?>(newCapacity)
        // Unrolls the ring into the new arrays in order. With capacity 4 and head 2, slots 2 and 3
        // move to 0 and 1 and slots 0 and 1 move to 2 and 3, then head resets to 0.
        val headToEndSize = capacity - head
        // Copy head..end to the front, then 0..head-1 after it.
        System.arraycopy(owner as LongArray, head, newTimes, 0, headToEndSize)
        System.arraycopy(data as Array<Any?>, head, newValues, 0, headToEndSize)
        if (head > 0) {
            System.arraycopy(owner as LongArray, 0, newTimes, headToEndSize, head)
            System.arraycopy(data as Array<Any?>, 0, newValues, headToEndSize, head)
        }
        owner = newTimes
        data = newValues
        head = 0
    }

    /**
     * Removes elements from the head of the queue up to the specified timestamp.
     *
     * @param timestamp The timestamp to compare against.
     * @param first Whether only elements at or before the timestamp are removed; otherwise a later
     * element is also taken when it is closer to the timestamp than the previous one.
     * @return The last removed value, or null if none was removed.
     */
    fun poll(timestamp: Long, first: Boolean): Any? {
        // Each loop pass removes the head entry and records its distance from the timestamp in
        // bestTimeDiff.
        var foundValue: Any? = null
        var bestTimeDiff = Long.MAX_VALUE
        while (count > 0) {
            val timeDiff = timestamp - (owner as LongArray)[head]
            // With timestamps 10, 20 and 30 and first false, poll(22) stops at 30 because 8 is not
            // below 2 and returns 20, while poll(26) also takes 30 because 4 is below 6.
            if (timeDiff < 0L && (first || -timeDiff >= bestTimeDiff)) {
                break
            }
            foundValue = removeFirst()
            bestTimeDiff = timeDiff
        }
        return foundValue
    }

    /**
     * Reads at row times count plus col, while setModule writes at its first coordinate times
     * count plus its second.
     */
    fun hasBit(col: Int, row: Int): Boolean {
        return (data as ByteArray)[row * count + col] >= 0
    }

    /** Sets one module from a bit of a codeword, wrapping coordinates that fall outside the symbol. */
    fun setModule(width: Int, height: Int, length: Int, index: Int) {
        // Wrap negative coordinates.
        var x = width
        var y = height
        // Wrapping a negative coordinate also shifts the other coordinate: with head 10, first
        // coordinate -1 becomes 9 and the second drops by 2, since 4 minus 14 mod 8 is -2.
        if (x < 0) {
            val rows = head
            x += rows
            y += 4 - (rows + 4) % 8
        }
        if (y < 0) {
            val columns = count
            y += columns
            x += 4 - (columns + 4) % 8
        }
        // Bit index 1 selects mask 128, the highest bit of the codeword, and index 8 selects mask
        // 1, and any nonzero result is stored as 1.
        val value = (owner as CharArray)[length].code and (1 shl 8 - index)

        (data as ByteArray)[x * count + y] = if (value == 0) {
            0
        } else {
            1
        }
    }

    /** Places the eight bits of a codeword in the standard shape ending at the given position. */
    fun placeUtahShape(row: Int, col: Int, pos: Int) {
        // Bits 1 and 2 go two rows up, bits 3 to 5 one row up, and bits 6 to 8 on the given row,
        // with the last bit at the given row and column.
        val rowMinus2 = row - 2
        val colMinus2 = col - 2
        setModule(rowMinus2, colMinus2, pos, 1)
        val colMinus1 = col - 1
        setModule(rowMinus2, colMinus1, pos, 2)
        val rowMinus1 = row - 1
        setModule(rowMinus1, colMinus2, pos, 3)
        setModule(rowMinus1, colMinus1, pos, 4)
        setModule(rowMinus1, col, pos, 5)
        setModule(row, colMinus2, pos, 6)
        setModule(row, colMinus1, pos, 7)
        setModule(row, col, pos, 8)
    }
}
