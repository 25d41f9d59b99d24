package reader.debug

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bellador.app.R
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.activity.ReaderActivity
import app.dispatch4.ActionRunnable
import app.reader.Chapter2
import app.reader.databinding.SpanFinderBase
import app.reader.layout.ReaderResource
import span.SpanInfo
import app.ui.listeners.MultiTouchListener

class ReaderDebugger(activity : ReaderActivity) {

    companion object {
        /**
         * Held in the companion, so it is shared by every debugger instance.
         */
        @JvmField val history = ArrayList<SpanInfo>()
    }

    var activity : ReaderActivity? = activity
    val binding : SpanFinderBase
    var lastType = -1
    var results = ArrayList<SpanInfo>()
    var highlightIndex = -1
    var filterType = -1

    init {
        val inflater = activity.layoutInflater
        val contentBinding = activity.binding!!.contentBinding
        val binds = DataBindingUtil.inflate<SpanFinderBase>(
            inflater, R.layout.reader_debugger_layout,
            contentBinding.readerViewRootView, true
        )

        binding = binds
        binds.presenter = this

        binding.spanFinderName.setOnTouchListener(MultiTouchListener(this, 3))
        val params : LinearLayout.LayoutParams = binding.borderView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(ReaderResource.paddingBottom, ReaderResource.paddingLeft,
            ReaderResource.paddingTop, ReaderResource.paddingRight)
        // The border stays hidden until something sets it visible.
        binding.borderView.visibility = View.GONE
    }

    /**
     * function that drive reader to curltain specific span on reader.
     */
    fun showSpan(currentSpan : SpanInfo) {
        val handler = Handler()
        // Posted 100 ms later, so the reader moves after this call returns.
        handler.postDelayed(ActionRunnable(activity, currentSpan, 0, 10), 100)

        binding.apply {
            spanFinderName.text = SpanBulk.typeLabel(currentSpan.type)
            when (currentSpan.type) {
                115 -> {
                    // The amount is shown relative to headerHeight with two decimals: amount 30
                    // with headerHeight 200 gives "0.15". Throws if amount is null.
                    val s = String.format("%.2f", (currentSpan.amount!!.toFloat() / ReaderResource.headerHeight).toDouble())
                    spanCountView.text = "Left : ${currentSpan.leftMargin}% || Right : $s%"
                }
                114 -> {
                    spanCountView.text = "indent : ${String.format("%.2f", (currentSpan.amount!!.toFloat() / ReaderResource.headerHeight).toDouble())}%"
                }
                113 -> {
                    spanCountView.text = "Color value : #${currentSpan.colorValue}"
                }
                109 -> {
                    spanCountView.text = ("\n     ${currentSpan.imageSource}\n     Width : ${currentSpan.imageWidth}" +
                            "\n     Height : ${currentSpan.imageHeight}\n     ").trimIndent()
                }
                111 -> {
                    spanCountView.text = "Index : ${currentSpan.amount}"
                }
                120 -> {
                    spanCountView.text = "${currentSpan.value}"
                }
                else -> {
                    spanCountView.text = "currentSpan.extResource"
                }
            }
            // Reads back the type-specific text set above and appends the offset range under it.
            spanCountView.text = "${spanCountView.text}\n${currentSpan.startOffset} > ${currentSpan.endOffset}"
        }
    }

    /**
     * collect span info from page.
     */
    fun collectSpansForPage(page: BookPage) : ArrayList<SpanInfo> {
        binding.spanCountView.text = ""
        val spans = ArrayList<SpanInfo>()
        // Throws if the activity was cleared or the chapter is not a Chapter2.
        val chapter = activity!!.viewModel.resource.chapters[page.chapterIndex] as Chapter2
        for (span in chapter.pages) {
            // load spans that start or end inside the page and match the type filter (-1 means any type)
            var begin = false
            // Both page bounds are inclusive, so a span starting exactly at page.endOffset still
            // counts.
            if (span.startOffset >= page.startOffset && span.startOffset <= page.endOffset) {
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
            // The begin flag keeps a span that both starts and ends inside the page from being
            // added twice. A span that starts before the page and ends after it matches neither
            // check, so it is left out.
            if (span.endOffset >= page.startOffset && span.endOffset <= page.endOffset && !begin){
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

}
