/*
 * Receives finished page lists from pagination and updates the reader screen in one of two modes,
 * fixed by the constructor used. Mode 0, built by RenderPagesCoroutine, hands the pages to the
 * activity behind a PageListListener, jumps back to the reader's place and records the font-update
 * time. Mode 1 displays the pages, adds the resource's window flags, posts the highlight, bookmark
 * and book-event loads once, resumes a saved highlight and stops the render trace. Both modes stop
 * the loading animation and clear the shared ReaderResource's layout caches.
 */
package app.reader.layout;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.persistence.ReaderUtils;
import app.reader.ReaderBook;
import app.reader.databinding.DrawerLayoutBinding;
import app.reader.events.EventHolder;
import app.reader.events.LoadBookEvents;
import app.reader.events.ReportEvent;
import app.reader.events.ReportMisc;
import app.reader.events.StartLoadingExternalBookmarks;
import app.reader.events.StartLoadingExternalHighlights;

import ziputil.ZipReader;

import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.firebase.perf.metrics.Trace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import timing.Timings;

import org.greenrobot.eventbus.EventBus;

import pagination.PageSink;
import pagination.PaginationSource;

import reader.HighlightState;
import reader.HighlightsAction;
import reader.PageListListener;
import reader.ReaderViewModel;

import tracing.TraceHolder;

import java.util.List;

public final class PaginationCallback implements PageSink {
    // 0: pages re-laid out after a font change, 1: first full pagination of the book
    public final int mode;
    public final ReaderActivity activity;
    // PageListListener in mode 0, PaginationSource in mode 1
    public final Object target;
    public final long startTime;
    public final ReaderViewModel viewModel;

    /**
     * Mode 1: target is the pagination source, which onPagesReady later treats as a
     * ReaderActivity.
     */
    public PaginationCallback(PaginationSource source, long startTime, ReaderActivity activity, ReaderViewModel viewModel) {
        this.mode = 1;
        this.target = source;
        this.startTime = startTime;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Mode 0: target is the listener whose activity receives the re-laid-out pages.
     */
    public PaginationCallback(ReaderActivity activity, PageListListener callback, long startTime, ReaderViewModel viewModel) {
        this.mode = 0;
        this.activity = activity;
        this.target = callback;
        this.startTime = startTime;
        this.viewModel = viewModel;
    }

    @Override
    public final void onPagesReady(List pages, boolean isPartial) {
        int mode = this.mode;
        ReaderViewModel viewModel = this.viewModel;
        long startTime = this.startTime;
        Object target = this.target;
        ReaderActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(pages, "pages");

                activity.setLoadingAnimation(false);

                PageListListener callback = (PageListListener) target;

                // getClass is called only for its null check: a null callback throws here before
                // its activity field is read.
                callback.getClass();
                ReaderActivity innerActivity = callback.activity;

                com.bumptech.glide.e_2.i0(innerActivity, pages);
                innerActivity.getViewModel().getLocalBookInfo().bookListing.isPartial = isPartial;

                if (!isPartial) {
                    innerActivity.preloadPages(pages);
                }

                innerActivity.updateAdapterPages(pages);
                // The new pages show the place the reader was at (refreshText kept its start).
                ReaderActivity.jumpToPage(innerActivity, innerActivity.textPlace, false, true, 8);

                // fontUpdateDuration is what the debug toast below shows.
                Timings.fontUpdateDuration = com.bumptech.glide.f_2.P(startTime, "updating font");
                // viewModel.resourceInstance is used here without a null check, unlike mode 1, so
                // mode 0 needs a resource instance to exist.
                viewModel.resourceInstance.clearLayoutCaches();

                if (ReaderResource.debugMode) {
                    Toast.makeText(activity, "Finished Updating in " + Timings.fontUpdateDuration, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(pages, "pages");
                // Pages are marked ready before the resource is looked at, so this holds even when
                // resourceInstance is null.
                activity.setLoadingAnimation(false);
                activity.setPagesReady(true);
                // The double cast requires the source to be a ReaderActivity, or it throws
                // ClassCastException; a null target fails at getClass.
                ReaderActivity source = (ReaderActivity) (PaginationSource) target;
                source.getClass();
                // Without a resource instance the whole display step is skipped; the timing, trace
                // stop and null-checked cache clear below still run.
                if (source.getViewModel().resourceInstance != null) {
                    // keepScreenOn goes from the FALSE set in createInstance to TRUE once pages
                    // are shown.
                    source.getViewModel().resourceInstance.keepScreenOn = Boolean.TRUE;
                    // Pick three random page indices between the first and the second-to-last page
                    for (int attempt = 0; attempt < 3; attempt++) {
                        // Worked: 10 pages give lastIndex 8, so each of the three passes adds an
                        // index from 1 to 8, duplicates possible; 3 or fewer pages give lastIndex
                        // at most 1 and add nothing. randomPages is not cleared here, so each call
                        // appends to it.
                        int lastIndex = pages.size() - 2;
                        if (lastIndex > 1) {
                            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, lastIndex);
                            Random random = Random.Default;
                            Intrinsics.checkNotNullParameter(random, "random");
                            Integer picked;
                            if (range.isEmpty()) {
                                picked = null;
                            } else {
                                picked = ReaderUtils.nextInt(random, range);
                            }
                            int page = picked != null ? picked.intValue() : 1;
                            source.randomPages.add(Integer.valueOf(page));
                        }
                    }
                    // True when the window shares no bit with the resource's windowFlags; then a
                    // ReportEvent and a ReportMisc are posted.
                    if ((source.getWindow().getAttributes().flags & source.getViewModel().resourceInstance.windowFlags) == 0) {
                        Bundle bundle = new Bundle(0);
                        EventBus.getDefault().post(new EventHolder(new ReportEvent(bundle, "s_event")));
                        EventBus.getDefault().post(new EventHolder(new ReportMisc(source)));
                    }
                    Window window = source.getWindow();
                    if (window != null) {
                        window.addFlags(source.getViewModel().resourceInstance.windowFlags);
                    }
                    DrawerLayoutBinding binding = source.binding;
                    // binding must be set by now; a null binding throws here.
                    Intrinsics.checkNotNull(binding);
                    TextView userIdText = binding.contentBinding.bottomUserInfo;
                    String userId = ReaderResource.userId;
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
                    // The view shows the result of ZipReader.encode on the static
                    // ReaderResource.userId, not the raw id.
                    userIdText.setText(ZipReader.encode(userId));
                    com.bumptech.glide.e_2.i0(source, pages);
                    source.getViewModel().getLocalBookInfo().bookListing.isPartial = isPartial;
                    // Display comes before preloading, and onPagesDisplayed runs whether or not
                    // the list is partial.
                    source.displayPages(pages, false);
                    if (!isPartial) {
                        source.preloadPages(pages);
                    }
                    source.onPagesDisplayed();
                    // Start loading highlights, bookmarks and book events only once
                    if (!source.extrasLoaded) {
                        // The flag is set before the posts, so a later onPagesReady call on the
                        // same activity does not post these three load events again.
                        source.extrasLoaded = true;
                        ReaderViewModel vm = source.getViewModel();
                        ReaderResource resource = source.getViewModel().resourceInstance;
                        Intrinsics.checkNotNullExpressionValue(resource, "vm.resourceInstance");
                        // Action 0 goes with highlights and action 1 with bookmarks, each wrapped
                        // in its own PageCallbacks sharing the same resource and view model.
                        HighlightsAction highlightsAction = new HighlightsAction(source, 0);
                        HighlightsAction bookmarksAction = new HighlightsAction(source, 1);
                        Intrinsics.checkNotNullParameter(vm, "vm");
                        PageCallbacks highlightCallbacks = new PageCallbacks(resource, highlightsAction, vm);
                        ReaderBook highlightInfo = vm.getLocalBookInfo();
                        EventBus.getDefault().post(new EventHolder(new StartLoadingExternalHighlights(highlightCallbacks, highlightInfo)));
                        PageCallbacks bookmarkCallbacks = new PageCallbacks(resource, bookmarksAction, vm);
                        ReaderBook bookmarkInfo = vm.getLocalBookInfo();
                        EventBus.getDefault().post(new EventHolder(new StartLoadingExternalBookmarks(bookmarkCallbacks, bookmarkInfo)));
                        // Book events get a PageListListener on the activity instead of a
                        // PageCallbacks.
                        PageListListener listener = new PageListListener(source);
                        ReaderBook bookInfo = source.getViewModel().getLocalBookInfo();
                        EventBus.getDefault().post(new EventHolder(new LoadBookEvents(listener, bookInfo)));
                    }
                    // A highlight saved on the resource is navigated to once pages exist: its own
                    // activity prepares navigation, then moves to the chapter, page and start to
                    // end range it holds.
                    HighlightState pending = source.getViewModel().resourceInstance.highlight;
                    if (pending != null) {
                        ReaderActivity owner = pending.activity;
                        // The "this$0" label only names the value in the exception thrown when the
                        // owner is null.
                        Intrinsics.checkNotNullParameter(owner, "this$0");
                        owner.prepareNavigation();
                        owner.navigateTo(pending.chapterIndex, pending.pageIndex, pending.start, pending.end);
                    }
                    // Checked again after addFlags, so this second pair of events is posted only
                    // if the window still shares no bit with windowFlags.
                    if ((source.getWindow().getAttributes().flags & source.getViewModel().resourceInstance.windowFlags) == 0) {
                        Bundle bundle = new Bundle(0);
                        EventBus.getDefault().post(new EventHolder(new ReportEvent(bundle, "ss_event")));
                        EventBus.getDefault().post(new EventHolder(new ReportMisc(source)));
                    }
                }
                // The duration is measured from the constructor's startTime, whichever branch ran
                // above.
                Timings.paginationDuration = com.bumptech.glide.f_2.P(startTime, "full pagination");
                // The trace is stopped once and the holder cleared, so a later full pagination
                // does not stop the same Trace again.
                Trace trace = TraceHolder.renderTrace;
                if (trace != null) {
                    trace.stop();
                    TraceHolder.renderTrace = null;
                }
                // This resource is read from this.viewModel, while the block above went through
                // the source activity's view model.
                ReaderResource resource = viewModel.resourceInstance;
                if (resource != null) {
                    resource.clearLayoutCaches();
                    if (ReaderResource.debugMode) {
                        Toast.makeText(activity, "Finished rendering in " + Timings.paginationDuration, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}
