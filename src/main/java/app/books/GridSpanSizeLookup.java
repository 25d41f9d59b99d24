/*
 * Tells a GridLayoutManager how many columns each adapter position spans, for one of three host
 * fragments chosen by type: 0 for WriterBooksFragment, 1 for SeeMoreFragment, any other value for
 * SingleCategoryFragment. In each case the load-more footer, when there is one, spans the whole
 * row so it sits on its own line. The host is cast to the matching fragment class on every call.
 * The type given to the constructor must therefore match the fragment passed in, or getSpanSize
 * throws ClassCastException.
 */
package app.books;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter3.BookListAdapter;
import app.basefragment.BaseFragment;
import app.booklist.page.SeeMoreFragment;
import app.category.SingleCategoryFragment;
import kotlin.jvm.internal.Intrinsics;
import app.pagination2.LoadMoreAdapter;

import com.bellador.app.ui.custom_view.other.RtlGridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final BaseFragment host;
    public final GridLayoutManager manager;

    public GridSpanSizeLookup(BaseFragment baseFragment, GridLayoutManager gridLayoutManager, int type) {
        this.type = type;
        this.host = baseFragment;
        this.manager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        LoadMoreAdapter loadMoreAdapter;
        Integer num;
        LoadMoreAdapter loadMoreAdapter2;
        switch(this.type) {
            // Returns 0 while loader is unset. After that, the footer position returns the span count
            // and every other position returns 1.
            case 0:
                WriterBooksFragment writerBooksFragment = (WriterBooksFragment)host;
                loadMoreAdapter = writerBooksFragment.loader;
                if (loadMoreAdapter == null) {
                    return 0;
                }
                Intrinsics.checkNotNull(loadMoreAdapter);
                if (loadMoreAdapter.footer != null) {
                    LoadMoreAdapter loadMoreAdapter3 = writerBooksFragment.loader;
                    Intrinsics.checkNotNull(loadMoreAdapter3);
                    if (loadMoreAdapter3.isFooterPosition(position)) {
                        return this.manager.getSpanCount();
                    }
                    return 1;
                }
                return 1;
            case 1:
                SeeMoreFragment seeMoreFragment = (SeeMoreFragment)host;
                // Unlike the writer case, a null adapter here throws NullPointerException instead
                // of returning a span.
                Intrinsics.checkNotNull(seeMoreFragment.adapter);
                loadMoreAdapter = seeMoreFragment.adapter;
                Intrinsics.checkNotNull(loadMoreAdapter);
                if (loadMoreAdapter.footer != null) {
                    loadMoreAdapter2 = seeMoreFragment.adapter;
                    Intrinsics.checkNotNull(loadMoreAdapter2);
                    if (loadMoreAdapter2.isFooterPosition(position)) {
                        // Here the manager is cast to RtlGridLayoutManager, so this host must be
                        // given that subclass.
                        return ((RtlGridLayoutManager)manager).getSpanCount();
                    }
                }
                BookListAdapter bookListAdapter = seeMoreFragment.adapter;
                if (bookListAdapter != null) {
                    num = bookListAdapter.getItemViewType(position);
                } else {
                    num = null;
                }
                // A position whose view type is -100 spans 3 columns, whatever the span count is;
                // every other non-footer position spans 1.
                return num != null && num.intValue() == -100 ? 3 : 1;
            default:
                // getAdapter may return null. Then, or when there is no footer, every position
                // spans 1; for example, with a span count of 2 and a footer at the last position,
                // only that position gets 2.
                loadMoreAdapter2 = ((SingleCategoryFragment)host).getAdapter();
                return loadMoreAdapter2 != null && loadMoreAdapter2.footer != null && loadMoreAdapter2.isFooterPosition(position) ? this.manager.getSpanCount() : 1;
        }
    }
}
