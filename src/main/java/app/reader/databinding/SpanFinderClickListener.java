/*
 * Handles the span finder panel's clicks. The action is fixed at construction, and the
 * ReaderDebugger is set later by SpanFinderBinding. Action 0 counts, for each share action code,
 * the spans of that type across every chapter and offers the non-empty types as labelled choices.
 * Actions 1 and 3 step backward and forward through spans page by page, and action 2 hides the
 * finder view. The stepping actions share three debugger fields: the results list, the
 * highlightIndex page those results came from, and the lastType cursor, which indexes the span
 * shown next.
 */
package app.reader.databinding;

import android.view.View;

import app.reader.Chapter;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;
import reader.debug.ReaderDebugger;
import reader.debug.SpanBulk;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import span.SpanInfo;
import app.util4.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpanFinderClickListener implements View.OnClickListener{
    public final int action;

    public ReaderDebugger presenter;

    public SpanFinderClickListener(int i){ action = i; }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0: {
                ReaderDebugger debugger = presenter;
                debugger.getClass();
                // rawList holds the display labels and temp1 the matching type codes at the same
                // positions, so a chosen index maps back to its type.
                ArrayList rawList = new ArrayList();
                ArrayList temp1 = new ArrayList();
                for (Object obj : codes.ShareCodes.getShareActionCodes()) {
                    int t = ((Number) obj).intValue();
                    int count = 0;
                    ReaderActivity activity = debugger.activity;
                    Intrinsics.checkNotNull(activity);
                    Iterator iterator = activity.getViewModel().repository.chapters.iterator();
                    // Counts SpanInfo entries of type t in every chapter's pages; the loop exits
                    // through the else branch once all chapters are read.
                    while (true) {
                        if (iterator.hasNext()) {
                            for (SpanInfo it : (java.util.List<SpanInfo>) ((Chapter)(iterator.next())).getPages()) {
                                if (it.type == t) count = count + 1;
                            }
                        }
                        else {
                            // Types with no spans are left out. For example, counts of 3 and 0 for
                            // two types give one label ending in ( 3 ) and one entry in temp1.
                            if (count > 0) {
                                temp1.add(t);
                                rawList.add(SpanBulk.typeLabel(t) + "( " + count + " )");
                            }
                            break;
                        }
                    }
                }
                // g_2.M0 receives the labels and a callback; the callback's index i picks both the
                // type code and its label at that position.
                com.bumptech.glide.g_2.M0(debugger.activity, rawList, (kotlin.jvm.functions.Function1<Integer, Unit>) (i) -> {
                    debugger.onSpanTypeSelected((Integer) temp1.get(i), (String) rawList.get(i));
                    return Unit.INSTANCE;
                });
                return;
            }
            case 1: {
                ReaderDebugger debugger = presenter;
                // A new backward search runs when there are no results, the cursor has dropped
                // below zero, or the results belong to a page other than the current one.
                if(debugger.results.size() == 0 || debugger.lastType < 0 || debugger.highlightIndex != debugger.activity.getCurrentPageIndex()) {
                    int pageIdx = debugger.activity.getCurrentPageIndex();
                    // If the current page's spans were already used, the search starts one page
                    // earlier. For example, on page 5 with results from page 5, pageIdx becomes 4,
                    // and on page 0 it becomes -1.
                    if (debugger.results.size() > 0 && debugger.highlightIndex == debugger.activity.getCurrentPageIndex()) pageIdx = debugger.activity.getCurrentPageIndex() - 1;
                    // The cursor is reset, so nothing is shown below if the search finds no page
                    // with spans.
                    debugger.lastType = -1;
                    // Page 0 is checked here because the loop below stops before index 0.
                    if (pageIdx == 0) {
                        BookPage page = debugger.activity.getPages().get(0);
                        debugger.results.clear();
                        debugger.results = debugger.collectSpansForPage(page);
                        if (debugger.results.size() > 0) {
                            debugger.highlightIndex = 0;
                            // Stepping backward, the cursor starts at the last span of the page
                            // found.
                            debugger.lastType = debugger.results.size() - 1;
                            debugger.activity.scrollToPageIndex(0, true, false);
                        }
                    }
                    // Scans from pageIdx down to page 1, stopping at the first page with spans and
                    // scrolling to it. At pageIdx 0 or -1 the loop does not run.
                    for (int idx = pageIdx; (idx != 0) && (idx != -1); idx--) {
                        BookPage page = debugger.activity.getPages().get(idx);
                        debugger.results.clear();
                        debugger.results = debugger.collectSpansForPage(page);
                        if (debugger.results.size() > 0) {
                            debugger.highlightIndex = idx;
                            debugger.lastType = debugger.results.size() - 1;
                            debugger.activity.scrollToPageIndex(idx, true, false);
                            break;
                        }
                    }
                }
                int t1 = debugger.lastType;
                // Shows the span at the cursor and moves the cursor back one step. With 3 results,
                // clicks show index 2, then 1, then 0; the fourth click searches earlier pages.
                if(0 <= t1 && debugger.results.size()>t1) {
                    SpanInfo obj1 = debugger.results.get(debugger.lastType);
                    debugger.showSpan(obj1);
                    debugger.lastType--;
                }
                return;
            }
            // Hides only the finder view; the results and the cursor are kept for the next use.
            case 2: { presenter.binding.spanFinderView.setVisibility(View.GONE); return; }
            default: {
                ReaderDebugger debugger = presenter;
                // A new forward search runs when there are no results, the cursor is -1, the
                // cursor is already on the last span, or the results belong to another page.
                if(debugger.results.size() == 0 || debugger.lastType == -1 || debugger.lastType+1 >= debugger.results.size() || debugger.highlightIndex != debugger.activity.getCurrentPageIndex()) {
                    // The search starts at the current page unless that page's results are already
                    // in use, in which case it starts at the next page. For example, current page
                    // 5 with highlightIndex 5 and results gives 6.
                    int sIdx = (debugger.results.size() == 0 || (debugger.activity.getCurrentPageIndex() != debugger.highlightIndex)) ? debugger.activity.getCurrentPageIndex() : (debugger.activity.getCurrentPageIndex() + 1);
                    int count = debugger.activity.getPages().size();
                    for (int idx = sIdx; idx < count; idx++) {
                        debugger.results.clear();
                        debugger.results = debugger.collectSpansForPage(debugger.activity.getPages().get(idx));
                        if (debugger.results.size() > 0) {
                            debugger.highlightIndex = idx;
                            // Set to -1 so the increment below selects index 0, the page's first
                            // span.
                            debugger.lastType = -1;
                            debugger.activity.scrollToPageIndex(idx, true, false);
                            break;
                        }
                    }
                }
                // The cursor advances even when no later page had spans; the bounds check below
                // then skips showing anything.
                debugger.lastType++;
                int t = debugger.lastType;
                if (t < debugger.results.size()) {
                    SpanInfo temp = debugger.results.get(t);
                    debugger.showSpan(temp);
                }
                return;
            }
        }
    }
}
