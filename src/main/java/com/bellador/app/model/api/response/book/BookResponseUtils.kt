/*
 * Stateless helpers for the book response models. They map integer codes to lowercase string
 * names, write a collection's size ahead of its elements in a parcel, build small strings and
 * maps, and send errors to the Instabug logger and error reporter. Each code mapper throws
 * NullPointerException for any code it does not list, so callers must pass only the listed values.
 * The logging helpers append into the StringBuilder the caller passes, so that builder is changed
 * after the call.
 */
package com.bellador.app.model.api.response.book

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.InstabugSDKLogger
import kotlin.Pair as AppFlowSessionEvent

object BookResponseUtils {

    /**
     * Codes 1 to 4 map to names; for example, 3 returns "e_wallet", while 0 or 5 reach the else
     * branch and throw.
     */
    @JvmStatic
    fun paymentMethodName(paymentType: Int): String =
        when (paymentType) {
            1 -> "stripe"
            2 -> "google"
            3 -> "e_wallet"
            4 -> "zaltevex"
            else -> throw NullPointerException()
        }

    /**
     * Only 1 and 2 are known; 2 returns "grouped_books" and any other code throws.
     */
    @JvmStatic
    fun groupingTypeName(groupingType: Int): String =
        when (groupingType) {
            1 -> "category"
            2 -> "grouped_books"
            else -> throw NullPointerException()
        }

    /**
     * Code 1 returns "question" and 2 returns "category"; any other code throws.
     */
    @JvmStatic
    fun contentTypeName(contentType: Int): String =
        when (contentType) {
            1 -> "question"
            2 -> "category"
            else -> throw NullPointerException()
        }

    /**
     * sharedFromName delegates here, so both accept the same two codes and both throw on any
     * other.
     */
    @JvmStatic
    fun pageSourceName(pageSource: Int): String =
        when (pageSource) {
            1 -> "reader"
            2 -> "book_page"
            else -> throw NullPointerException()
        }

    /** A shared book's analytics source: 1 the reader, 2 the book page. */
    @JvmStatic
    fun sharedFromName(sharedFrom: Int): String = pageSourceName(sharedFrom)

    /**
     * The height is scaled before the offset is added, so the offset itself is not scaled: a rect
     * 10 high with scale 2 and offset 5 gives 25.
     */
    @JvmStatic
    fun scaledRectHeight(rect: RectF, scale: Float, offset: Float): Float =
        rect.height() * scale + offset

    /**
     * Reads one string from the parcel's current position and adds it to the set, which keeps a
     * repeated value, null included, only once. The return value does not depend on the read; it
     * is simply rawSize plus delta.
     */
    @JvmStatic
    fun readStringIntoSet(parcel: Parcel, set: LinkedHashSet<String?>, rawSize: Int, delta: Int): Int {
        set.add(parcel.readString())
        return rawSize + delta
    }

    /**
     * Each item is cast to CharSequence, so an item that is not text throws ClassCastException and
     * a null item is written as "null". An empty iterable gives "", and ["a", "b"] gives "a,b"
     * with no trailing comma.
     */
    fun joinWithComma(items: Iterable<*>): String {
        val sb = StringBuilder()
        val it = items.iterator()
        if (it.hasNext()) {
            while (true) {
                sb.append(it.next() as CharSequence?)
                if (it.hasNext()) {
                    sb.append(",")
                } else {
                    break
                }
            }
        }
        return sb.toString()
    }

    /**
     * Appends to the builder passed in and returns its whole content, so any text already in sb
     * comes first.
     */
    @JvmStatic
    fun concatThree(sb: StringBuilder, first: String, second: String, third: String): String {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        return sb.toString()
    }

    @JvmStatic
    fun newStringBuilder(initial: String): StringBuilder {
        return StringBuilder().append(initial)
    }

    /**
     * Writes the count before handing back the iterator, so the caller must then write each
     * element in iteration order for a reader that reads the count first.
     */
    @JvmStatic
    fun <T> writeListSizeAndIterate(list: List<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    @JvmStatic
    fun <T> writeListSize(list: List<T>, parcel: Parcel): Iterator<T> = writeListSizeAndIterate(list, parcel)

    /**
     * The set's iteration order decides the order in which the caller writes its elements to the
     * parcel.
     */
    @JvmStatic
    fun <T> writeSetSizeAndIterate(set: Set<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(set.size)
        return set.iterator()
    }

    /**
     * Builds a one-entry map from key to block; AppFlowSessionEvent is kotlin.Pair under an import
     * alias.
     */
    @JvmStatic
    fun createNamedMap(key: String, block: Map<*, *>): Map<*, *> {
        return mapOf(AppFlowSessionEvent(key, block))
    }

    // Only null is accepted; any value fails the cast.
    @JvmStatic
    fun checkParcelable(value: Parcelable?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    // Only null is accepted; any value fails the cast.
    @JvmStatic
    fun checkNullable(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * The message is appended to the caller's builder, which keeps it afterwards; a null message
     * appends "null".
     */
    @JvmStatic
    fun logException(e: Exception, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        InstabugSDKLogger.e(tag, sb.toString())
    }

    /**
     * The message and error1's message are joined with ": ", so a null message gives "null: ...".
     * err2 goes to the error report and error3 to the log entry, and these may be different
     * throwables.
     */
    @JvmStatic
    fun reportAndLogError(message: String?, error1: Throwable, err2: Throwable, tag: String, error3: Throwable) {
        val fullMessage = message + ": " + error1.message
        InstabugCore.reportError(err2, fullMessage)
        InstabugSDKLogger.e(tag, fullMessage, error3)
    }

    @JvmStatic
    fun reportError(message: String?, error1: Throwable, err2: Throwable, tag: String, error3: Throwable) =
        reportAndLogError(message, error1, err2, tag, error3)

    @JvmStatic
    fun logThrowable(e: Throwable, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        InstabugSDKLogger.e(tag, sb.toString())
    }

    /**
     * Works like logThrowable, but the log entry also carries cause.
     */
    @JvmStatic
    fun logThrowableWithCause(e: Throwable, sb: StringBuilder, tag: String, cause: Throwable) {
        sb.append(e.message)
        InstabugSDKLogger.e(tag, sb.toString(), cause)
    }
}
