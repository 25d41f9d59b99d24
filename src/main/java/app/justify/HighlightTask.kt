/*
 * Scans a page's text off the main thread for object-replacement matches and image spans, and
 * looks each one up in the view model's imageSpans by page-absolute offsets. It then hands the
 * resulting flag to a text view. Constructing the task adds it to vm.asyncTasks and starts it at
 * once, so callers never call execute themselves. onPostExecute removes it from that list, or
 * onCancelled does if it is cancelled. The boolean computed in the background is also stored on
 * the page as hasImage.
 */
package app.justify

import android.content.Context
import android.os.AsyncTask
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import app.gesture.RegexPatterns
import app.tasks.ViewParams
import app.reader.layout.ReaderResource
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.view.JustifiedTextView
import com.bumptech.glide.g_2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import reader.ReaderViewModel

class HighlightTask(
    private val charSequence: SpannableString,
    private val bookPage: BookPage,
    private val vm: ReaderResource,
    context: Context,
    private val params: ViewParams
) : AsyncTask<Any?, Any?, Any?>() {

    /**
     * Held weakly so a pending task does not keep the context alive. get() may yield null by the
     * time it is read.
     */
    private val srWeakReference: WeakReference<*> = WeakReference(context)

    init {
        vm.asyncTasks.add(this)
        execute()
    }

    override fun doInBackground(vararg o: Any?): Boolean {
        val matcher = RegexPatterns.objectReplacement.matcher(charSequence)
        var offset: Int
        while (matcher.find()) {
            offset = bookPage.absoluteStart
            val start = matcher.start()
            val end = matcher.end()
            // Matches are local to the page, and adding absoluteStart gives book positions: a
            // match at 3 on a page starting at 1000 becomes 1003.
            val startIndex = start + offset
            val endIndex = end + offset
            if (isCancelled) {
                return false
            }
            val span = g_2.S(vm.imageSpans, startIndex, endIndex, bookPage, start, end)
            if (isCancelled) {
                return false
            }
            if (span == null && !ReaderResource.debugMode) {
                // Colour 0 is fully transparent, so outside debug mode an unresolved match keeps
                // its place in the layout but is not drawn.
                charSequence.setSpan(ForegroundColorSpan(0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val realBackgroundImages: Array<out Any> = charSequence.getSpans(0, charSequence.length, ImageSpan::class.java)
        var hasVisibleText = false
        for (iSpan: Any in realBackgroundImages) {
            val span = iSpan as ImageSpan
            val start = charSequence.getSpanStart(span)
            val end = charSequence.getSpanEnd(span)
            offset = bookPage.absoluteStart
            val info = g_2.S(vm.imageSpans, start + offset, end + offset, bookPage, start, end)
            if (info != null) {
                if (info.type < 1) {
                    // This assigns rather than combines, so the last span whose type is below 1
                    // decides the result.
                    hasVisibleText = g_2.L0(charSequence.toString())
                }
                if (info.end <= charSequence.length) {
                    val l = vm.paginator
                    g_2.D0(bookPage, charSequence, info, false, l, srWeakReference.get() as Context?, hasVisibleText)
                }
            }
        }
        bookPage.hasImage = hasVisibleText
        return hasVisibleText
    }

    override fun onCancelled() {
        super.onCancelled()
        vm.asyncTasks?.remove(this)
    }

    override fun onPostExecute(o: Any?) {
        val b: Boolean = o as Boolean
        vm.asyncTasks.remove(this)
        val `val` = b
        // The page and view model handed over in params are the ones the text view renders with
        val textView = params.textView as JustifiedTextView
        val textRef = params.charSequence as Ref.ObjectRef<*>
        val page = params.bookPage as BookPage
        val readerVm = params.vm2 as ReaderViewModel
        textView.setContent(textRef.element as SpannableString, page, readerVm, `val`)
    }
}
