/*
 * Lays out chapter text into pages on background threads and collects them as BookPage entries in
 * one list shared by a chain of tasks. The first task (phase 0) lays out the starting chapter, its
 * two neighbours and then further following chapters until about 3000 characters are done. Unless
 * it has covered every chapter, it hands the sorted pages to the PaginationCallback and starts the
 * chain. Each finished task starts one new task for a single chapter, alternating forward (phase
 * 2) and backward (phase 1), and passes on the shared list and copies of its index counters. When
 * neither side has chapters left, the list is sorted and passed to onPagesReady, and every task
 * stays in the book's textTasks only while it runs.
 */
package app.justify;

import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import com.google.firebase.perf.metrics.Trace;

import app.persistence.ReaderUtils;
import app.reader.Chapter;
import reader.PageListListener;
import app.reader.databinding.DrawerLayoutBinding;
import app.reader.layout.PaginationCallback;
import app.reader.layout.ReaderResource;
import app.tasks.CharClass;
import app.util2.AppHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pagination.PageSink;
import tracing.TraceHolder;
import sort.PageOrderComparator;
import timing.Timings;

public final class PageLayoutTask extends AsyncTask {
    public static final int INITIAL_PHASE = 0;
    /**
     * Chapter the layout starts from; a chapterIndex of -1 from the caller is mapped to 0, making
     * its neighbours -1 and 1.
     */
    public final int chapterIndex;
    /**
     * True only for tasks built by the first constructor, so only that task hands over the early
     * partial page list in onPostExecute.
     */
    public final boolean dispatchEnabled;
    public final PageSink target;
    public final WeakReference<ReaderActivity> activityRef;
    public final int requestId;
    /**
     * Shared by reference across the whole chain: chained tasks receive this same list and append
     * to it until the last task delivers it.
     */
    public List<BookPage> pages = new ArrayList();
    public final ArrayList<Chapter> segments;
    public final ReaderResource book;
    /**
     * Next chapter after and before the start still to lay out; each chained task gets copies of
     * these values, so they advance as the chain goes.
     */
    public int forwardIndex = 0;
    public int backwardIndex = 0;
    /**
     * Counts chapters passed to layoutChapter across the chain, including ones that returned 0;
     * onPostExecute compares it with the chapter count.
     */
    public int processedCount = 0;
    /**
     * 0 for the first task, 1 for a task laying out backwardIndex, 2 for one laying out
     * forwardIndex.
     */
    public int phase = 0;
    /**
     * Numbering within one chapter: layoutChapter resets it to 1 and addPage increments it for
     * each page kept.
     */
    public int pageNumber = 1;

    public PageLayoutTask(ReaderActivity readerActivity, PageSink paginationCallback, int chapterIndex, ArrayList<Chapter> chapters, ReaderResource readerResource, int requestId) {
        this.target = paginationCallback;
        this.dispatchEnabled = true;
        if (chapterIndex == -1) {
            chapterIndex = 0;
        }
        this.chapterIndex = chapterIndex;
        this.forwardIndex = chapterIndex + 1;
        this.backwardIndex = chapterIndex - 1;
        this.segments = new ArrayList<>(chapters);
        this.book = readerResource;
        this.activityRef = new WeakReference<>(readerActivity);
        this.requestId = requestId;
        // Registered before starting; onPostExecute and onCancelled remove it again.
        readerResource.textTasks.add(this);
        // Runs on AsyncTask's default serial executor, whereas chained tasks use the thread pool.
        execute(new Integer[0]);
    }

    /**
     * Builds a chained task: the pages list is passed in, not copied, and dispatchEnabled is
     * false, so it reports only when the whole chain is done.
     */
    public PageLayoutTask(ReaderActivity readerActivity, PageSink pageSink, int phase, List<BookPage> pages, ArrayList<Chapter> chapters, ReaderResource readerResource, int chapterIndex, int forwardIndex, int backwardIndex, int processedCount, int requestId) {
        this.chapterIndex = chapterIndex;
        this.forwardIndex = forwardIndex;
        this.backwardIndex = backwardIndex;
        this.target = pageSink;
        this.dispatchEnabled = false;
        this.phase = phase;
        this.segments = new ArrayList<>(chapters);
        this.pages = pages;
        this.book = readerResource;
        this.processedCount = processedCount;
        this.activityRef = new WeakReference<>(readerActivity);
        this.requestId = requestId;
        readerResource.textTasks.add(this);
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
    }

    /**
     * Records one chapter's range start..end as a page, with absolute offsets made by adding
     * offset: start 120, end 480, offset 5000 give 5120 and 5480. An empty range adds nothing and
     * leaves pageNumber unchanged.
     */
    public final void addPage(int start, int end, int chapter, int offset, SpannableString text, int height, boolean lastPage) {
        if (start == end) {
            return;
        }
        int length = end - start;
        int back = 1;
        // Example: a 3-character range whose last two characters match isDiacritic keeps
        // visibleLength 1 and is added; if all three match, it reaches 0.
        int visibleLength = length;
        // Trailing characters matched by isDiacritic do not count; a page made only of them is skipped.
        while (back <= length && visibleLength != 0 && CharClass.isDiacritic(text.charAt(end - back))) {
            visibleLength--;
            back++;
        }
        // For chapter 0 the height is replaced by pageHeight(0) when g_2.L0 accepts the text.
        if (chapter == 0 && g_2.L0(text.toString())) {
            height = pageHeight(0);
        }
        // Last page of any chapter but the final one, with preferredAlignment 0: its height grows
        // by 1.5 times the page width, e.g. width 400 and height 200 give 800.
        if (lastPage && (ReaderResource.settings.preferredAlignment == 0) && chapter != this.segments.size() - 1) {
            height = (int) ((ReaderResource.pageWidth * 1.5f) + height);
            if (visibleLength > 0) {
                int number = this.pageNumber;
                boolean justified = (ReaderResource.settings.preferredAlignment == 0);
                BookPage bookPage = new BookPage();
                bookPage.start = start;
                bookPage.end = end;
                bookPage.chapterIndex = chapter;
                bookPage.chapterNumber = chapter;
                bookPage.pageNumber = number;
                bookPage.requestId = this.requestId;
                bookPage.absoluteStart = start + offset;
                bookPage.absoluteEnd = end + offset;
                bookPage.height = height;
                bookPage.justified = justified;
                this.pages.add(bookPage);
                this.pageNumber++;
                return;
            }
            return;
        }
        if (visibleLength > 0) {
            int number = this.pageNumber;
            boolean justified = (ReaderResource.settings.preferredAlignment == 0);
            BookPage bookPage = new BookPage();
            bookPage.start = start;
            bookPage.end = end;
            bookPage.chapterIndex = chapter;
            bookPage.chapterNumber = chapter;
            bookPage.pageNumber = number;
            bookPage.requestId = this.requestId;
            bookPage.absoluteStart = start + offset;
            bookPage.absoluteEnd = end + offset;
            bookPage.height = height;
            bookPage.justified = justified;
            this.pages.add(bookPage);
            this.pageNumber++;
        }
    }

    /**
     * Page height limit for layoutChapter: the static lineHeight field only when
     * preferredAlignment is 0 and the chapter is 0 or 1, otherwise getLineHeight().
     */
    public static int pageHeight(int chapter) {
        if (!(ReaderResource.settings.preferredAlignment == 0) || chapter >= 2) {
            return ReaderResource.getLineHeight();
        }
        return ReaderResource.lineHeight;
    }

    // Starts a task for the next chapter; once past the end, continues with the previous side.
    public final boolean loadNext() {
        this.forwardIndex++;
        if (isCancelled()) {
            return false;
        }
        ArrayList<Chapter> arrayList = this.segments;
        // Returns false when a new task was started or this one is cancelled, true only when no
        // chapter is left on either side.
        if (this.forwardIndex < arrayList.size()) {
            ReaderActivity readerActivity = this.activityRef.get();
            new PageLayoutTask(readerActivity, this.target, 2, this.pages, arrayList, this.book, this.chapterIndex, this.forwardIndex, this.backwardIndex, this.processedCount, this.requestId);
            return false;
        } else {
            // Each side falls through to the other, so an exhausted side does not end the chain
            // while the other still has chapters; each call moves its index further out, so the
            // two cannot call each other forever.
            if (this.backwardIndex >= 0) {
                return loadPrevious();
            }
            return true;
        }
    }

    // Starts a task for the previous chapter; once before the start, continues with the next side.
    public final boolean loadPrevious() {
        this.backwardIndex--;
        if (isCancelled()) {
            return false;
        }
        ArrayList<Chapter> arrayList = this.segments;
        if (this.backwardIndex >= 0) {
            ReaderActivity readerActivity = this.activityRef.get();
            new PageLayoutTask(readerActivity, this.target, 1, this.pages, arrayList, this.book, this.chapterIndex, this.forwardIndex, this.backwardIndex, this.processedCount, this.requestId);
            return false;
        } else if (this.forwardIndex < arrayList.size()) {
            return loadNext();
        } else {
            return true;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        if (isCancelled()) {
            return 0;
        }
        ArrayList<Chapter> arrayList = this.segments;
        int currentPhase = this.phase;
        // Phases 1 and 2 lay out one chapter each; an out-of-range index or any other phase yields
        // 0.
        if (currentPhase != 0) {
            if (currentPhase != 1) {
                if (currentPhase == 2) {
                    if (this.forwardIndex < arrayList.size()) {
                        return Integer.valueOf(layoutChapter(this.forwardIndex));
                    }
                }
            } else if (this.backwardIndex >= 0) {
                return Integer.valueOf(layoutChapter(this.backwardIndex));
            }
        } else {
            int total = layoutChapter(this.chapterIndex);
            if (this.forwardIndex < arrayList.size()) {
                total += layoutChapter(this.forwardIndex);
            }
            if (this.backwardIndex >= 0) {
                total += layoutChapter(this.backwardIndex);
            }
            // Keep laying out following chapters until about 3000 characters are ready.
            while (total < 3000 && ++this.forwardIndex < arrayList.size()) {
                total += layoutChapter(this.forwardIndex);
            }
            // The && short-circuits, so forwardIndex stays at the last chapter laid out once the
            // total is reached, or ends at the chapter count; loadNext increments it again before
            // use.
            return Integer.valueOf(total);
        }
        return 0;
    }

    /**
     * Lays out one chapter and returns its character count, which feeds the 3000 total, or 0 when
     * justifyPaint is null or the task is cancelled; processedCount is bumped before those checks.
     */
    public final int layoutChapter(int index) {
        Chapter chapter = this.segments.get(index);
        this.processedCount++;
        TextPaint textPaint = ReaderResource.justifyPaint;
        if (textPaint == null || isCancelled()) {
            return 0;
        }
        // Rebuilds the chapter text as a new SpannableString, applies spans and stores it back on
        // the shared Chapter, so the layout measures the styled text.
        SpannableString spannableString = new SpannableString(chapter.styledTitle.toString());
        AppHelpers.applySpans(spannableString, chapter.pageLayout, this.book.paginator, this.activityRef.get(), index);
        chapter.styledTitle = spannableString;
        TextPaint layoutPaint = ReaderResource.justifyPaint;
        if (layoutPaint != null && !isCancelled()) {
            StaticLayout createStaticLayout = ReaderUtils.createStaticLayout(layoutPaint, new SpannableStringBuilder(chapter.styledTitle));
            int lineCount = createStaticLayout.getLineCount();
            int pageBottom = pageHeight(index);
            this.pageNumber = 1;
            int pageTopLine = 0;
            int pageStart = 0;
            for (int line = 0; line < lineCount; line++) {
                if (pageBottom <= createStaticLayout.getLineBottom(line)) {
                    int lineBottom = createStaticLayout.getLineBottom(line - 1) - createStaticLayout.getLineTop(pageTopLine);
                    int lineStart = createStaticLayout.getLineStart(line);
                    addPage(pageStart, lineStart, index, chapter.startOffset, chapter.styledTitle, lineBottom, false);
                    pageBottom = pageHeight(index) + createStaticLayout.getLineTop(line);
                    pageStart = lineStart;
                    pageTopLine = line;
                }
                // The final line always closes the last page with lastPage set; a layout with no
                // lines adds no page.
                if (line == lineCount - 1) {
                    addPage(pageStart, createStaticLayout.getLineEnd(line), index, chapter.startOffset, chapter.styledTitle, createStaticLayout.getLineBottom(line) - createStaticLayout.getLineTop(pageTopLine), true);
                }
            }
            return chapter.styledTitle.length();
        }
        return 0;
    }

    @Override // android.os.AsyncTask
    public final void onCancelled() {
        super.onCancelled();
        // Nothing is dispatched and no further chapter task is started, so a cancelled task ends
        // its chain here.
        ReaderResource readerResource = this.book;
        if (readerResource == null || readerResource.textTasks == null) {
            return;
        }
        readerResource.textTasks.remove(this);
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        boolean done = true;
        this.book.textTasks.remove(this);
        List<BookPage> list = this.pages;
        PageSink pageSink = this.target;
        // Only the first task hands over pages early; the target must be a PaginationCallback for
        // these casts.
        if (pageSink != null && this.dispatchEnabled) {
            Collections.sort(list, new PageOrderComparator(24));
            // This task already laid out every chapter, so the list is final: it is delivered once
            // and no chain is started.
            if (this.segments.size() == this.processedCount) {
                ((PaginationCallback) pageSink).onPagesReady(list, false);
                return;
            }
            // The first chapters are ready; hand them over while the rest are laid out.
            PaginationCallback callback = (PaginationCallback) pageSink;
            Object owner = callback.target;
            // Mode 0 replaces the reader's page list and reshows the current page; any other mode
            // shows the pages, stops the load trace and stores the result of f_2.P in
            // Timings.chapterLoadTime.
            switch (callback.mode) {
                case 0: {
                    callback.activity.setPagesReady(true);
                    ReaderActivity readerActivity = ((PageListListener) owner).activity;
                    DrawerLayoutBinding binding = readerActivity.binding;
                    binding.contentBinding.controlsContainer.setEnabled(true);
                    // Read before setPages so the same page is shown again after the list is
                    // replaced.
                    int currentPage = readerActivity.getCurrentPageIndex();
                    e_2.i0(readerActivity, list);
                    readerActivity.setPages(list);
                    ReaderActivity.showPage(readerActivity, currentPage, false, true, 8);
                    break;
                }
                default: {
                    ReaderActivity readerActivity = (ReaderActivity) owner;
                    DrawerLayoutBinding binding = readerActivity.binding;
                    binding.contentBinding.controlsContainer.setEnabled(true);
                    if (readerActivity.pendingCallback != null) {
                        readerActivity.pendingCallback.onReady(readerActivity);
                    }
                    e_2.i0(readerActivity, list);
                    readerActivity.displayPages(list, false);
                    Trace trace = TraceHolder.loadTrace;
                    if (trace != null) {
                        trace.stop();
                        TraceHolder.loadTrace = null;
                    }
                    Timings.chapterLoadTime = f_2.P(callback.startTime, "loading first 3 chapters");
                    break;
                }
            }
        }
        // Continue the chain: after the first task or a backward one go forward, after a forward
        // one go backward.
        int currentPhase = this.phase;
        if (currentPhase != 0) {
            if (currentPhase == 1) {
                done = loadNext();
            } else if (currentPhase == 2) {
                done = loadPrevious();
            }
        } else {
            done = loadNext();
        }
        if (done) {
            // Whichever task finds both sides exhausted delivers the full list, even with
            // dispatchEnabled false; list and this.pages are the same object.
            if (pageSink != null) {
                Collections.sort(this.pages, new PageOrderComparator(24));
                ((PaginationCallback) pageSink).onPagesReady(list, false);
            }
        }
    }
}
