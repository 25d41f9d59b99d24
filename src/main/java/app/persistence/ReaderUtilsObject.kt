/*
 * Gathers helpers for error display, fragment transactions, clock formatting, screen state, random
 * numbers, text layout, record counting and page loading behind one object, so Java callers reach
 * them as static methods through @JvmStatic. The audiobook store is the one piece of state:
 * instance, localStore, getInstance and setInstance all read and write the same sharedState value.
 * Most members pass their arguments straight to one top-level function, and several pairs of names
 * reach the same function.
 */
package app.persistence

import android.app.Activity
import android.text.StaticLayout
import android.text.TextPaint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.analytics.IndexedRecords
import app.audiobook.data.AudioBookLocalStore
import app.retry.Resource
import com.bellador.reader.ui.activity.ReaderActivity
import pagination.PageSink
import retrofit2.Call
import retrofit2.Response
import kotlin.random.Random

/** The name the callers use for the top-level helpers of ReaderUtils.kt; each member hands on to one of them. */
object ReaderUtils {
    /** The shared audiobook store, kept in sharedState; one built before the database existed counts as none. */
    var instance: AudioBookLocalStore?
        get() = (sharedState as AudioBookLocalStore?)?.takeIf { it.database != null }
        set(value) { sharedState = value }

    /**
     * An alias of instance, so it applies the same database check and writes the same sharedState.
     */
    var localStore: AudioBookLocalStore?
        get() = instance
        set(value) { instance = value }

    /**
     * The instance property already gives Java getInstance and setInstance, so these functions
     * need other JVM names to avoid clashing signatures.
     */
    @JvmName("getInstanceStore")
    fun getInstance(): AudioBookLocalStore? = instance

    @JvmName("setInstanceStore")
    fun setInstance(store: AudioBookLocalStore?) { instance = store }

    /**
     * enqueueLogRequest and enqueue make the same enqueueRetryRequest call with the same
     * arguments.
     */
    @JvmStatic
    fun enqueueLogRequest(call: Call<*>, requestCode: Int, tag: String, callback: ((Resource) -> Any?)?) =
        enqueueRetryRequest(call, requestCode, tag, callback)

    @JvmStatic
    fun enqueue(call: Call<*>, requestCode: Int, tag: String, callback: ((Resource) -> Any?)?) =
        enqueueRetryRequest(call, requestCode, tag, callback)

    /**
     * The package-qualified name calls the top-level function; an unqualified call would resolve
     * to this member and recurse.
     */
    @JvmStatic
    fun getErrorMessage(activity: FragmentActivity?, e: Throwable?): String = app.persistence.getErrorMessage(activity, e)

    @JvmStatic
    fun showErrorToast(activity: FragmentActivity?, e: Throwable?) = app.persistence.showErrorToast(activity, e)

    @JvmStatic
    fun showErrorDialog(activity: FragmentActivity?, e: Throwable?) = app.persistence.showErrorDialog(activity, e)

    /**
     * showError opens the dialog, not a toast.
     */
    @JvmStatic
    fun showError(activity: FragmentActivity?, e: Throwable?) = app.persistence.showErrorDialog(activity, e)

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity?, containerViewId: Int, fragment: Fragment, tag: String?) =
        activity.replaceFragment(containerViewId, fragment, tag)

    @JvmStatic
    fun addFragment(activity: FragmentActivity?, containerViewId: Int, fragment: Fragment, tag: String?) =
        activity.replaceFragment(containerViewId, fragment, tag)

    @JvmStatic
    fun removeFragment(fragment: Fragment?) = fragment.removeFragment()

    @JvmStatic
    fun closeFragment(fragment: Fragment?) = fragment.removeFragment()

    @JvmStatic
    fun beginTransaction(activity: FragmentActivity?): FragmentTransaction? = activity.beginTransaction()

    /** A null format, or bit 2 of mask, takes formatTime's default format. */
    @JvmStatic
    fun formatClock(millis: Long, format: String?, mask: Int): String =
        if (format == null || (mask and 2) != 0) formatTime(millis) else formatTime(millis, format)

    /**
     * currentTimeMillis and getServerTimeMillis both return currentServerTime().
     */
    @JvmStatic
    fun currentTimeMillis(): Long = currentServerTime()

    @JvmStatic
    fun getServerTimeMillis(): Long = currentServerTime()

    suspend fun <T> awaitFirst(call: Call<T>): Response<T> = call.awaitResponse()

    @JvmStatic
    fun isPortrait(activity: Activity): Boolean = activity.isPortrait()

    @JvmStatic
    fun getDisplayRotationCode(activity: Activity): Int = activity.getDisplayRotationCode()

    @JvmStatic
    fun setImmersiveMode(activity: Activity?) = activity.setImmersiveMode()

    @JvmStatic
    fun setFullscreenFlags(activity: ReaderActivity?) = activity.setFullscreenFlags()

    @JvmStatic
    fun getScreenBrightnessPercent(activity: FragmentActivity?): Float = getScreenBrightness(activity)

    @JvmStatic
    fun nextInt(random: Random, range: IntRange): Int = nextRandomInt(random, range)

    @JvmStatic
    fun createStaticLayout(textPaint: TextPaint, charSequence: CharSequence): StaticLayout =
        buildStaticLayout(textPaint, charSequence)

    @JvmStatic
    fun countRecordsByKey(grouping: IndexedRecords): Map<Any?, Int> = countRecords(grouping)

    /**
     * Passes pages, chapters, index and the sink on unchanged; the qualified name picks the
     * top-level loadPages rather than this member.
     */
    @JvmStatic
    fun loadPages(pages: List<*>?, activity: ReaderActivity, chapters: ArrayList<*>, index: Int, callback: PageSink) =
        app.persistence.loadPages(pages, activity, chapters, index, callback)
}
