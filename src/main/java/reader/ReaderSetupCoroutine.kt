package reader

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import com.bellador.app.R
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.activity.ReaderActivity
import com.bumptech.glide.g_2
import a8.BookSource
import app.core.CommonUtils
import debug.CallerInfo
import app.ui.support.LayoutListener
import app.player.ui.LayoutChangeDispatcher
import app.logging.AppLogger
import app.pager.ReaderSnapHelper
import com.google.firebase.perf.FirebasePerformance
import app.persistence.ReaderUtils
import app.reader.layout.highlightsLoader
import app.reader.layout.LayoutHelper
import app.reader.layout.NotchLayoutListener
import app.reader.layout.ReaderResource
import reader.debug.ReaderDebugger
import app.util5.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutine that sets up the reader with the book's decompression result.
 *
 * It records the view size, attaches the scroll, seek bar and layout listeners, colors the
 * seek bars, applies the system insets to the table of contents and the navigation panel,
 * starts the chapter traces and launches [HighlightsLoader] on the IO dispatcher.
 * Logs an exception and finishes the activity if the reader width is not positive.
 *
 * Invoked by the [ReaderActivity].
 */
internal class ReaderSetupCoroutine(private val activity: ReaderActivity, private val zipResult: BookSource) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form BookLoadCoroutine launches it in. */
    constructor(activity: ReaderActivity, zipResult: BookSource, continuation: kotlin.coroutines.Continuation<*>?) : this(activity, zipResult)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    fun run() {
        // Without a resource instance nothing below is set up, and the run ends without changing
        // any view.
        activity.viewModel.resourceInstance ?: return // resource is not ready yet
        val binding = activity.binding!!
        AppLogger.instance.info("ReaderX - ${CallerInfo.getCallerName(2)} with message : viewHeight : ${binding.content.root.height}")
        // The content root's height goes into lastPageIndex and its width into firstPageIndex
        // before updateMargins runs. The width is the value reported if the check below fails.
        ReaderResource.lastPageIndex = binding.content.root.height
        ReaderResource.firstPageIndex = binding.content.root.width
        val layoutHelper = activity.layoutHelper
        LayoutHelper.updateMargins(activity)
        AppLogger.instance.info("ReaderX - ${CallerInfo.getCallerName(2)} with message : viewHeight : ${binding.content.root.height}")

        // A non-positive reader width (contentWidth) stops setup. The exception is logged, the activity is
        // finished and no listener is attached. A failure from finish is swallowed so the return
        // is still reached.
        if (ReaderResource.contentWidth <= 0) {
            AppUtils.logException(Exception("Reader width is ${ReaderResource.contentWidth} actual width was " + "${ReaderResource.firstPageIndex}"))
            try {
                activity.finish()
            } catch (ignored: Exception) {
            }
            return
        }
        activity.updateSubtitle()
        activity.pagerSnapHelper = ReaderSnapHelper(activity, 1)
        binding.content.recyclerView.addOnScrollListener(ReaderScrollListener(activity, 2))
        binding.content.recyclerView.setHasFixedSize(false)
        activity.configureLayoutManager()
        activity.applyThemeColors()

        activity.bookmarkDotsHelper.activity = activity
        val listener = LayoutChangeDispatcher(activity, 3)
        binding.content.pageSeekBar.setOnSeekBarChangeListener(BookmarkSeekListener(activity))
        binding.content.bookmarkSeekBar.setOnSeekBarChangeListener(PageSeekListener(activity))
        // The page seek bar's thumb and track are tinted with reader_transparent. Only the
        // bookmark seek bar's thumb gets the primary color.
        binding.content.pageSeekBar.thumb.setColorFilter(ContextCompat.getColor(activity, R.color.reader_transparent), PorterDuff.Mode.SRC_IN)
        binding.content.pageSeekBar.progressDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.reader_transparent), PorterDuff.Mode.SRC_IN)
        binding.content.bookmarkSeekBar.thumb.setColorFilter(
            ContextCompat.getColor(activity, R.color.reader_colorPrimary),
            PorterDuff.Mode.SRC_IN,
        )
        // Both bars share one LayoutChangeDispatcher instance.
        binding.content.topBar.addOnLayoutChangeListener(listener)
        binding.content.bottomBar.addOnLayoutChangeListener(listener)
        // apply insets to the table of contents list
        val top = LayoutHelper.getSafeInsetTop(activity, binding.root, true)
        // The top padding equals the status bar placeholder's height, so the list starts below it.
        // The bottom padding adds g_2.t(60f, activity) to the raw bottom inset.
        binding.tableOfContentsRecycler
            .setPadding(0, top, 0, LayoutHelper.getRawBottomInset(activity, binding.root) + g_2.t(60f, activity))
        binding.statusBarPlaceholder.layoutParams.height = top
        // size the navigation panel relative to the screen
        if (!ReaderUtils.isPortrait(activity)) {
            val layParams = binding.navigationView.layoutParams as DrawerLayout.LayoutParams
            layParams.height = g_2.G(activity)
            layParams.width = (g_2.R(activity) * 0.45).toInt()
            binding.navigationView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(activity, 21))
        }

        // The drawer stays locked closed, so it cannot be swiped open.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding.content.contentFrame.viewTreeObserver.addOnGlobalLayoutListener(ViewYAlignListener(activity, 0))
        binding.content.controlsFrame.viewTreeObserver.addOnGlobalLayoutListener(ViewYAlignListener(activity, 1))

        activity.keepScreenOn = true
        val viewModel = activity.viewModel
        // The layout starts at the chapter that holds the page left: progress is a page number, looked up in the
        // book's last complete page list, which the view model's resource keeps when the reader is opened anew.
        val currentPageIndex = (viewModel.resourceInstance?.pageLists?.getOrNull(viewModel.progress - 1) as BookPage?)?.chapterIndex ?: 0
        // The start time is taken before the traces start and is passed to HighlightsLoader.
        val nanoTime = System.nanoTime()
        CommonUtils.startupTrace = FirebasePerformance.getInstance().newTrace("first_chapters")
        CommonUtils.loadTrace = FirebasePerformance.getInstance().newTrace("all_chapters")
        CommonUtils.startupTrace!!.start()
        CommonUtils.loadTrace!!.start()
        activity.setLoadingAnimation(true)
        activity.setTopBarEnabled(false)
        // The font cache, justifyPaint and g_2.g are reset before loading starts, so the load
        // begins without them.
        viewModel.resourceInstance?.fontCache?.clear()
        ReaderResource.justifyPaint = null
        g_2.g = (-1f)
        // HighlightsLoader runs on the IO dispatcher in the view model's scope. It is tied to the
        // view model's lifetime, not the activity's.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            highlightsLoader(viewModel, zipResult, activity, activity, currentPageIndex, nanoTime)
        }
        layoutHelper.value = ReaderUtils.getDisplayRotationCode(activity)
        val readerViewNotchLayoutFrame = binding.content.readerViewNotchLayoutFrame
        val firstObserver = NotchLayoutListener(
            readerViewNotchLayoutFrame, activity, activity.contentAdapter,
            layoutHelper,
            binding.tableOfContentsRecycler,
        )
        readerViewNotchLayoutFrame.viewTreeObserver.addOnGlobalLayoutListener(firstObserver)
        // ReaderDebugger is only created in debug mode.
        if (ReaderResource.debugMode) {
            activity.debugger = ReaderDebugger(activity)
        }
    }
}
