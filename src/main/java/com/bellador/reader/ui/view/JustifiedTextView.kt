/*
 * Shows one book page as text in an AppCompatTextView and adds three layers to it: style spans,
 * highlights clipped to the page, and a selection controller with an action popup. showPage cuts
 * the page out of its chapter and hands it to a HighlightTask. setContent then does one of three
 * things: shows the content it was given, shows the page's own spanned text, or starts a
 * JustifyTask. applyJustification is the step for text that has been justified. Each of these
 * paths applies spans, then highlights, then selection, and only then calls onTextApplied.
 * setContent stores the ReaderViewModel that applyHighlights and onColorSelected read, and release
 * undoes the registration that setContent makes.
 */
package com.bellador.reader.ui.view

import app.reader.adapter.SelectionActionAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.CaptureCallback as PaymentMethodChosenListener
import com.bellador.app.R
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.model.db.Highlight
import com.bumptech.glide.f_2
import tasks.TaskCanceller as TaskUtils
import app.justify.JustifyTask
import app.instrument.DroppedEventWriter
import listener.HighlightColorListener
import span.SpanInfo
import app.reader.layout.ReaderResource
import app.errors.ErrorReporter
import app.selection2.SelectionController
import app.selection2.SelectionGestureListener
import app.selection2.SelectionActionListener
import app.selection2.TextSelectionConfig
import app.reader.settings2.HighlightColor
import app.reader.text2.PageLinkSpan
import app.reader.text2.TextSelectionSpan
import spans.StyledTextSpan
import app.reader.notes.ThemeColors
import reader.ReaderViewModel
import app.justify.HighlightTask
import app.reader.Chapter
import app.tasks.ViewParams
import kotlin.jvm.internal.Ref
import android.content.ContextWrapper
import android.os.Bundle
import app.persistence.replaceFragment
import app.reader.events.EventHolder
import app.reader.fragments.ReaderSelectionNoteFragment
import app.reader.fragments.TranslationFragment
import app.reader.model.Quote
import app.selection.SelectionAction
import com.bellador.reader.ui.activity.ReaderActivity
import org.greenrobot.eventbus.EventBus
import readerevents.ShareRequested
import androidx.lifecycle.viewModelScope
import app.reader.highlights.removeHighlight
import app.reader.selection.SelectionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ResourceAsColor")
class JustifiedTextView : androidx.appcompat.widget.AppCompatTextView, HighlightColorListener, SelectionActionListener {

    /**
     * Created in init and fed every touch by gestureDetector. It is also handed to each
     * SelectionController built in setSelectable, so controller returns null only if init has not
     * run.
     */
    private var gestureListener: SelectionGestureListener? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * Set when setContent has to justify in the background; a new setContent call and release both
     * cancel it.
     */
    private var justifyTask: JustifyTask? = null
    /**
     * The page last given to setContent; onColorSelected requires it to be non-null.
     */
    var page: BookPage? = null
    /**
     * Called through tryCapture once a page's text is on screen, both from applyJustification and
     * from the non-background paths of setContent.
     */
    var onTextApplied: PaymentMethodChosenListener? = null
    /**
     * pageNumber and totalPageNumber are used only in the accessibility label that setSelectable
     * builds.
     */
    var pageNumber = 0
    var totalPageNumber = 0
    /**
     * Rebuilt for every page by setSelectable, and null until the first call.
     */
    @JvmField var selectionController: SelectionController? = null
    /**
     * Stored by setContent. While it is null, applyHighlights returns early and release skips the
     * repository cleanup.
     */
    private var pageData: ReaderViewModel? = null

    /**
     * Every constructor runs init, so the gesture listener and detector exist before any touch
     * arrives.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    companion object {

        /**
         * Applies spans, highlights and selection support once the page text has been justified.
         *
         * @param identity the time at which justification was requested, used in the log
         * @param page     the page
         * @param view     the view showing the page
         */
        @JvmStatic
        fun applyJustification(identity: Long, page: BookPage, view: JustifiedTextView) {
            val pageNumber = page.pageNumber
            f_2.P(identity, "applying justification $pageNumber")
            // The order matters. Highlight spans go on after the style spans, and setSelectable
            // comes after both so that the label it copies is the finished text. onTextApplied is
            // told last.
            view.applySpans(page)
            view.applyHighlights(page)
            view.setSelectable(page)
            view.onTextApplied?.tryCapture()
        }

        /**
         * Shows [page] in [view] as page [pageNumber] of [totalPages]: the page's slice of its
         * chapter's text gets its image spans in a HighlightTask, which then hands it to setContent.
         * [onTextApplied] is told once the text is on screen.
         */
        @JvmStatic
        fun showPage(view: JustifiedTextView, page: BookPage, viewModel: ReaderViewModel, pageNumber: Int,
                     totalPages: Int, onTextApplied: PaymentMethodChosenListener?) {
            // These are stored before any early return, so the label values and the callback are
            // set even when the page cannot be shown.
            view.pageNumber = pageNumber
            view.totalPageNumber = totalPages
            view.onTextApplied = onTextApplied
            // Highlights are kept by chapter and offsets in it: the page's range under the names they read.
            page.startIndex = page.start
            page.endIndex = page.end
            page.version = page.chapterIndex
            // Nothing is shown when the resource is missing, when no chapter has the page's
            // chapterIndex, or when that chapter has no styledTitle.
            val resource = viewModel.resource ?: return
            val chapter = (resource.chapters as List<*>).firstOrNull { (it as Chapter).chapterIndex == page.chapterIndex } as Chapter?
            val chapterText = chapter?.styledTitle ?: return
            // The text is boxed in a Ref.ObjectRef so that ViewParams holds the box itself, and
            // any element put there later is read through the same reference.
            val content = Ref.ObjectRef<SpannableString>()
            // The end is clamped to the chapter length: with start 1200, end 1800 and a
            // 1500-character chapter, the slice covers 1200..1500.
            content.element = SpannableString(chapterText.subSequence(page.start, minOf(page.end, chapterText.length)))
            HighlightTask(content.element, page, resource, view.context, ViewParams(view, content, page, viewModel))
        }
    }


    @SuppressLint("ResourceAsColor")
    private fun setSelectable(page: BookPage) {
        // Builds a fixed label around pageNumber and totalPageNumber. Screen readers then get the
        // page's position, a blank line, and the page text.
        val pageLabel = StringBuilder("الصفحة رقم ")
                .append(pageNumber)
                .append(" :من: ")
                .append(totalPageNumber)
                .append(" صفحة ")
                .toString()
        contentDescription = StringBuilder(pageLabel)
                .append("\n\n")
                .append(text)
        // A fresh controller replaces the old one on every call. It is null when there is no
        // gesture listener, and then no action list is set up.
        selectionController = controller(gestureListener, page)
        val popup = selectionController?.popupView
        if (popup != null) {
            // The action list starts with no note and color 0.
            setupActionList(page, popup, "", 0)
        }
    }

    private fun controller(listener: SelectionGestureListener?, page: BookPage): SelectionController? {
        if (listener == null) {
            return null
        }
        // The selection background comes from reader_selection_text_color and the handle color
        // from reader_selection_text_handle, with a handle radius of 20.
        val background = ContextCompat.getColor(context, R.color.reader_selection_text_color)
        val color = ContextCompat.getColor(context, R.color.reader_selection_text_handle)
        val selectionConfig = TextSelectionConfig(this).apply {
            backgroundColor = background
            handleRadius = 20
            highlightColor = color
            selectionHandle = this@JustifiedTextView
        }
        return SelectionController(selectionConfig, listener, selectionConfig.selectionHandle, page)
    }

    override fun onColorSelected(highlightColor: HighlightColor?) {
        // Applies the chosen color id to the current selection on this page through ThemeColors,
        // then clears the selection and popups. This needs page, selectionController and pageData
        // to be set and the color to be non-null.
        ThemeColors.applySelection(page!!, selectionController!!.selection, pageData!!, highlightColor!!.id, null)
        refreshSelection()
    }

    /** A tapped action of the selection popup: 4 translate, 3 share as image, 0 note, 2 clear the highlight, on the selected text. */
    override fun onSelectionAction(action: SelectionAction, page: BookPage, note: String, color: Int) {
        val controller = selectionController ?: return
        val popup = controller.actionPopup ?: return
        var host: Context? = context
        // Unwraps ContextWrapper layers until a ReaderActivity turns up; if none is in the chain,
        // the action is dropped.
        while (host !is ReaderActivity && host is ContextWrapper) host = host.baseContext
        val reader = host as? ReaderActivity ?: return
        // The offsets come from the popup's text range when it has one, and otherwise from the
        // controller's selection. Both are relative to this page's text.
        val range = popup.textRange
        val start = range?.start ?: controller.selection.start
        val end = range?.end ?: controller.selection.end
        val text = popup.getSelectedText(controller.selection).toString()
        when (action.id) {
            4 -> reader.replaceFragment(R.id.reader_view_frag_frame, TranslationFragment().apply {
                arguments = Bundle().apply { putString("oringalTextArg", text) }
            }, null)
            3 -> EventBus.getDefault().post(EventHolder(ShareRequested(reader, Quote().apply {
                quote = text
                // Page offsets become chapter offsets here: with page.startIndex 1000 and a
                // selection of 5..20, the quote covers 1005..1020.
                startIndex = page.startIndex + start
                endIndex = page.startIndex + end
            }, ReaderResource.settings.readerTheme.isDark, reader.viewModel.book)))
            0 -> reader.replaceFragment(R.id.reader_view_frag_frame, ReaderSelectionNoteFragment().apply {
                arguments = Bundle().apply {
                    // The note screen gets the page range in the chapter and the chapter index
                    // (stored as version by showPage), but the span offsets stay page-relative.
                    putInt("chapterStartArg", page.startIndex)
                    putInt("chapterEndArg", page.endIndex)
                    putInt("chapterIndexArg", page.version)
                    putInt("spanStartIndexArg", start)
                    putInt("spanEndIndexArg", end)
                    putInt("colorArg", color)
                    putString("noteArg", note)
                }
            }, null)
            // Removal runs in the view model's scope on the IO dispatcher, so it is not tied to
            // this view's lifetime.
            2 -> reader.viewModel.viewModelScope.launch(Dispatchers.IO) {
                removeHighlight(page, SelectionInfo().also { it.start = start; it.end = end }, reader.viewModel)
            }
        }
        // Runs for every action id, including ids with no branch. For removal it runs right after
        // the launch, not after the removal finishes.
        refreshSelection()
    }

    /**
     * Takes each StyledTextSpan from page.spannedText but looks up its range in the view's current
     * text. Only spans also attached to that text get a TextSelectionSpan; the others report -1
     * and are skipped.
     */
    private fun applySpans(page: BookPage) {
        val spanned = page.spannedText
        val spans = spanned?.getSpans(0, spanned.length, StyledTextSpan::class.java)
        if (spans != null) {
            // The cast needs text to have been set as a SpannableString, as setContent does.
            val builder = text as SpannableString
            for (span in spans) {
                val spanStart = builder.getSpanStart(span)
                val spanEnd = builder.getSpanEnd(span)
                if (spanStart == -1 || spanEnd == -1)
                    continue
                val textSelectionSpan = TextSelectionSpan(span, builder, spanStart, spanEnd)
                builder.setSpan(textSelectionSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Collects the stored highlights for this page's chapter, clips each one to the page range,
     * and then marks them on the text.
     */
    fun applyHighlights(page: BookPage) {
        // Without a repository, nothing is highlighted.
        val repository = pageData?.repository ?: return
        val segments = ArrayList<Highlight>()
        for (i in 0 until repository.pendingPages.size) {
            val bookmark: Highlight = repository.pendingPages[i] as Highlight
            // Here version holds the chapter index (set by showPage), so highlights from other
            // chapters are skipped.
            if (page.version == bookmark.version) {
                // A highlight fully inside the page is kept as it is.
                if (bookmark.startingIndex >= page.startIndex &&
                        bookmark.endingIndex <= page.endIndex) {
                    segments.add(bookmark)
                } else if (bookmark.startingIndex >= page.startIndex &&
                        bookmark.startingIndex < page.endIndex &&
                        bookmark.endingIndex > page.endIndex) {
                    // Starts on the page but ends past it, so it is cut at page.endIndex: a page
                    // 100..200 and a highlight 150..250 give 150..200. The copy keeps the color
                    // and note.
                    val highlight = Highlight(
                            bookmark.startingIndex,
                            page.endIndex, bookmark.version, bookmark.timeStamp)
                    highlight.colorMode = bookmark.colorMode
                    highlight.note = bookmark.note
                    segments.add(highlight)
                } else if (bookmark.startingIndex < page.startIndex &&
                        bookmark.endingIndex > page.startIndex &&
                        bookmark.endingIndex <= page.endIndex) {
                    // Starts before the page and ends on it, so it is cut at page.startIndex:
                    // 50..150 on page 100..200 gives 100..150.
                    val highlight = Highlight(page.startIndex,
                            bookmark.endingIndex, bookmark.version,
                            bookmark.timeStamp)
                    highlight.colorMode = bookmark.colorMode
                    highlight.note = bookmark.note
                    segments.add(highlight)
                } else if (bookmark.startingIndex <= page.startIndex &&
                        bookmark.endingIndex > page.startIndex) {
                    // By this point the highlight starts at or before the page and ends past it,
                    // so it covers the whole page, 100..200. Highlights that do not overlap the
                    // page match no branch.
                    val highlight = Highlight(page.startIndex,
                            page.endIndex,
                            bookmark.version,
                            bookmark.timeStamp)
                    highlight.colorMode = bookmark.colorMode
                    highlight.note = bookmark.note
                    segments.add(highlight)
                }
            }
        }
        for (h in segments) {
            // Chapter offsets become page offsets: 150..200 on a page starting at 100 becomes
            // 50..100.
            val start = h.startingIndex - page.startIndex
            val end = h.endingIndex - page.startIndex
            val builder = text as SpannableString
            val colorMode = h.colorMode
            val note = h.note
            // Empty text takes no spans.
            if (builder.isEmpty()) {
                continue
            }
            // Each highlight has its own try, so one that fails (a colorMode with no color, or
            // offsets outside the text) is reported and the rest are still drawn.
            try {
                val span = SpanInfo()
                span.start = start
                span.end = end
                span.version = page.version
                val highlightColor = ThemeColors.getHighlightColor(colorMode)!!
                // The background comes from the highlight's color and the text color from the
                // current reader theme.
                val bg = ContextCompat.getColor(context, highlightColor.highlightColor)
                val fg = ContextCompat.getColor(context, ReaderResource.settings.readerTheme.textColor)
                val linkSpan = PageLinkSpan(this, span, colorMode, start, end, page, note, bg, fg)
                builder.setSpan(linkSpan, span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                ErrorReporter.reportException(e)
            }
        }
    }

    fun setupActionList(page: BookPage, root: View, note: String?, color: Int) {
        // root is the popup view, and the list is found inside it by the id selection_actions_rv.
        val actions = root.findViewById<RecyclerView>(R.id.selection_actions_rv)
        val adapter = SelectionActionAdapter(this, page, note, color)
        // One column per action, all in a single row.
        val manager = GridLayoutManager(context, adapter.actions.size, RecyclerView.VERTICAL, false)
        actions.layoutManager = manager
        actions.adapter = adapter
    }

    fun release() {
        try {
            // Unregister this view from the repository.
            val repository = pageData?.repository
            // Undoes the add in setContent. Any exception here is swallowed so that the rest of
            // the cleanup still runs.
            repository?.bookmarks?.remove(this)
        } catch (e: Exception) {
            // Ignore.
        }
        val controller = selectionController
        if (controller != null) {
            refreshSelection()
            // Detaches the scroll listener from the tree observer of the controller's text view,
            // then drops the handles and host so the controller no longer refers to views.
            val textView = controller.textViewRef.get()!!
            val oglTree = textView.viewTreeObserver
            oglTree.removeOnScrollChangedListener(controller.scrollListener)
            controller.clearSelection()
            controller.dismissPopups()
            controller.startHandle = null
            controller.endHandle = null
            controller.host = null
        }
        // Cancels any background justification and clears the text and movement method, so the
        // view holds no page content afterward.
        justifyTask?.let { TaskUtils.cancel(it) }
        text = ""
        movementMethod = null
    }

    /**
     * Clears the selection and dismisses the popups, but keeps the controller itself.
     */
    fun refreshSelection() {
        val controller = selectionController
        if (controller != null) {
            controller.clearSelection()
            controller.dismissPopups()
        }
    }

    /**
     * Every touch goes to the gesture detector and super is not called, so the TextView's own
     * touch handling does not run. The detector's result is returned as whether the event was
     * consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector!!.onTouchEvent(event)
    }

    /**
     * Runs from each constructor. While ReaderResource.searching is set, the text starts out
     * black.
     */
    fun init() {
        gestureListener = SelectionGestureListener()
        gestureDetector = GestureDetector(context, gestureListener!!)
        if (ReaderResource.searching) {
            setTextColor(Color.BLACK)
        }
    }

    /**
     * Populates the text content of the view for the given page.
     *
     * @param content      the text content.
     * @param page         the page to show.
     * @param dataProvider the data provider.
     * @param useCache     whether to show [content] as given.
     */
    fun setContent(content: SpannableString,
                   page: BookPage,
                   dataProvider: ReaderViewModel,
                   useCache: Boolean) {
        val dbProvider = dataProvider.repository
        val bookmarks = dbProvider?.bookmarks
        // Registers this view in the repository's bookmarks; release removes it again.
        bookmarks?.add(this)
        // Stored before any of the paths below, because applyHighlights and onColorSelected read
        // it.
        pageData = dataProvider
        this.page = page
        // Any justification still running for an earlier page is cancelled first.
        TaskUtils.cancel(justifyTask)
        // When useCache is false, content is used only if justification is needed; otherwise
        // page.spannedText is shown instead.
        if (useCache) {
            // Cached content is shown as given: style spans and highlights are not applied again. Kept spannable (as
            // JustifyTask sets it), for the spans and selection set on it later.
            setText(content, BufferType.SPANNABLE)
            setSelectable(page)
            onTextApplied?.tryCapture()
        } else {
            // The page already has spanned text, so it is shown directly, followed by spans,
            // highlights and selection in the same order as applyJustification.
            val pageText = page.spannedText
            if (pageText != null) {
                try {
                    // A failure to set the text is ignored, and the spans are still applied to
                    // whatever text the view holds.
                    setText(pageText, BufferType.SPANNABLE)
                } catch (ignore: Exception) {
                }
                applySpans(page)
                applyHighlights(page)
                setSelectable(page)
                // In indiaMode, the layout height is set to the page's height.
                if (ReaderResource.settings.indiaMode) {
                    val params = layoutParams
                    params.height = page.height
                }
                onTextApplied?.tryCapture()
            } else {
                // The page text is not justified yet; justify it in the background.
                val identity = System.nanoTime()
                // The nanoTime taken above is the request identity and is also passed to
                // DroppedEventWriter.
                justifyTask = JustifyTask(this,
                        page, content, dataProvider.repository,
                        DroppedEventWriter(identity, page, this@JustifiedTextView))
            }
        }
    }
}
