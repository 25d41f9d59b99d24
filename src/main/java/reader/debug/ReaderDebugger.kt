/*
 * Builds a span-inspection panel inside the reader's content view, shows the details of one span
 * and lists the spans that touch a page. The constructor must run first: it inflates the panel,
 * attaches it, and makes this object the panel's presenter. collectSpansForPage reads filterType,
 * so a type picked through onSpanTypeSelected narrows every later collection. onSpanTypeSelected
 * also resets the stepping state held in results, lastType and highlightIndex.
 */
package reader.debug

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bellador.app.R
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.activity.ReaderActivity
import app.dispatch4.ActionRunnable
import app.reader.Chapter
import app.reader.databinding.SpanFinderBase
import app.reader.layout.ReaderResource
import span.SpanInfo
import app.ui.listeners.MultiTouchListener

class ReaderDebugger(activity : ReaderActivity) {

    companion object {
        @JvmField val history = ArrayList<SpanInfo>()
    }

    /**
     * Nullable so the reader can be dropped; collectSpansForPage dereferences it with !! and
     * throws if it is null.
     */
    @JvmField var activity : ReaderActivity? = activity
    @JvmField val binding : SpanFinderBase
    @JvmField var lastType = -1
    @JvmField var results = ArrayList<SpanInfo>()
    @JvmField var highlightIndex = -1
    /**
     * A value of -1 lets collectSpansForPage accept spans of any type.
     */
    @JvmField var filterType = -1

    /** The reader under the getter name that the reader's option list calls. */
    fun getActivity() : ReaderActivity? = activity

    init {
        val inflater = activity.layoutInflater
        // Throws if the reader's binding is null; inflating with attachToRoot set to true adds the
        // panel straight to contentBinding.rootView.
        val contentBinding = activity.binding!!.contentBinding
        val binds = DataBindingUtil.inflate<SpanFinderBase>(
            inflater, R.layout.reader_debugger_layout,
            contentBinding.rootView, true
        )

        binding = binds
        binds.presenter = this

        binding.spanFinderName.setOnTouchListener(MultiTouchListener(this, 3))
        // The cast throws unless the border view sits in a LinearLayout; its margins are set to
        // the reader's four padding values.
        val params : LinearLayout.LayoutParams = binding.borderView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(ReaderResource.paddingLeft, ReaderResource.paddingTop,
            ReaderResource.paddingRight, ReaderResource.paddingBottom)
        // The border starts hidden.
        binding.borderView.visibility = View.GONE
    }

    /**
     * function that drive reader to curltain specific span on reader.
     */
    fun showSpan(currentSpan : SpanInfo) {
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the runnable fires after 100 ms.
        handler.postDelayed(ActionRunnable(activity, currentSpan, 0, 10), 100)

        binding.apply {
            spanFinderName.text = SpanBulk.typeLabel(currentSpan.type)
            when (currentSpan.type) {
                115 -> {
                    // Throws if padding is null. For example, padding 30 with headerHeight 120
                    // gives 0.25, shown as "0.25". The default locale may print a comma instead of
                    // the dot.
                    val s = String.format("%.2f", (currentSpan.padding!!.toFloat() / ReaderResource.headerHeight).toDouble())
                    spanCountView.text = "Left : ${currentSpan.category}% || Right : $s%"
                }
                114 -> {
                    spanCountView.text = "indent : ${String.format("%.2f", (currentSpan.padding!!.toFloat() / ReaderResource.headerHeight).toDouble())}%"
                }
                113 -> {
                    spanCountView.text = "Color value : #${currentSpan.colorValue}"
                }
                109 -> {
                    spanCountView.text = ("\n     ${currentSpan.imagePath}\n     Width : ${currentSpan.imageWidth}" +
                            "\n     Height : ${currentSpan.imageHeight}\n     ").trimIndent()
                }
                111 -> {
                    spanCountView.text = "Index : ${currentSpan.footnoteIndex}"
                }
                120 -> {
                    spanCountView.text = "${currentSpan.extra}"
                }
                else -> {
                    spanCountView.text = "currentSpan.extResource"
                }
            }
            // Whichever branch ran, the span's start and end are added on a new line.
            spanCountView.text = "${spanCountView.text}\n${currentSpan.start} > ${currentSpan.end}"
        }
    }

    /**
     * collect span info from page.
     */
    fun collectSpansForPage(page: BookPage) : ArrayList<SpanInfo> {
        // Clears the panel text before the page is scanned.
        binding.spanCountView.text = ""
        val spans = ArrayList<SpanInfo>()
        // Throws if the activity was cleared or the chapter is not a Chapter.
        val chapter = activity!!.viewModel.resource.chapters[page.chapterIndex] as Chapter
        // The cast throws ClassCastException unless pages really is an ArrayList.
        for (span in chapter.pages as ArrayList<SpanInfo>) {
            // load spans that start or end inside the page and match the type filter (-1 means any type)
            var begin = false
            // Both page bounds are inclusive, so a span starting exactly at page.end still
            // counts.
            if (span.start >= page.start && span.start <= page.end) {
                if (filterType == -1) {
                    begin = true
                    spans.add(span)
                } else {
                    if (span.type == filterType) {
                        begin = true
                        spans.add(span)
                    }
                }
            }
            // begin stops a span whose start and end both lie in the page from being added twice.
            // For a page 100..200, a span 150..180 is added once, a span 50..150 is added through
            // its end, and a span 50..250 that covers the whole page is not added.
            if (span.end >= page.start && span.end <= page.end && !begin){
                if (filterType == -1) {
                    spans.add(span)
                } else {
                    if (span.type == filterType) {
                        spans.add(span)
                    }
                }
            }
        }
        return spans
    }

    /**
     * A span type picked from the finder's list: the finder then steps through spans of that type
     * only, starting again from the current page.
     */
    fun onSpanTypeSelected(type : Int, name : String) {
        // Every stepping field goes back to its start value, so the next search begins fresh under
        // the new filter.
        filterType = type
        results.clear()
        lastType = -1
        highlightIndex = -1
        binding.spanFinderName.text = name
        binding.spanCountView.text = ""
    }

}
