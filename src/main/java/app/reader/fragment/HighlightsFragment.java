/*
 * Lists the current resource's highlights, taken from its pendingPages. initViews registers the
 * fragment as the layout's adapter listener and sorts the highlights with SortComparator. It then
 * wraps them, with the activity and the resource, in a ReaderAdapter for bookmarkRecycler. Last,
 * it starts a PanelFocusCoroutine on the bookmark image.
 */
package app.reader.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.checkout.SortComparator;

import app.reader.databinding.BookmarkFragmentBindingBase;
import app.reader.databinding.BookmarkFragmentBinding;

import java.util.List;

import app.player.ui.ReaderAdapter;

import app.reader.adapter.HighlightClickListener;

import unnamed.ErrorLogger;

import app.reader.layout.ReaderResource;
import layout.PanelFocusCoroutine;

import app.reader.ui.BaseReaderFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import xw.f_2;
import kotlinx.coroutines.Dispatchers;

public final class HighlightsFragment extends BaseReaderFragment implements HighlightClickListener {

    public static final int defaultHighlightColor = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.reader_fragment_highlights;
    }

    @Override
    public final int getViewModelId() {
        return 0;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void initViews() {
        BookmarkFragmentBindingBase highlightsBinding = (BookmarkFragmentBindingBase) binding;
        // Register this fragment as the layout's adapter listener variable.
        BookmarkFragmentBinding bindingImpl = (BookmarkFragmentBinding) highlightsBinding;
        bindingImpl.adapterListener = this;
        synchronized (bindingImpl) {
            // highlightsBinding and bindingImpl are the same object. Setting bit 1 under its lock
            // marks adapterListener as changed, so requestRebind re-applies the expressions that
            // read it.
            bindingImpl.pendingFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        RecyclerView recyclerView = highlightsBinding.bookmarkRecycler;
        ReaderActivity context = getReaderActivity();
        // Unlike the bookmarks screen, there is no early return for an empty chapter list. Both
        // the resource and its highlights (pendingPages) must be non-null, or setup fails with the quoted
        // expression in the message.
        ReaderResource resourceInstance = getReaderActivity().getVm().resourceInstance;
        Intrinsics.checkNotNullExpressionValue(resourceInstance, "readerActivity.vm.resourceInstance");
        List item = getReaderActivity().getVm().resourceInstance.pendingPages;
        Intrinsics.checkNotNullExpressionValue(item, "readerActivity.vm.resourceInstance.pendingPages");
        // sortedWith sorts a copy, so pendingPages keeps its own order and the adapter only sees
        // the sorted copy.
        List sortedList = CollectionsKt.sortedWith(item, new SortComparator(SortSelectors.HIGHLIGHT_KEY, 4));
        // The resource passed here is the instance checked above. The list came from a second
        // lookup of the same property.
        ReaderAdapter readerAdapter = new ReaderAdapter(context, this, resourceInstance, sortedList);
        recyclerView.setAdapter(readerAdapter);
        ImageView backButton = highlightsBinding.bookmarkImage;
        // A failure while launching the coroutine is only logged, so the adapter already set stays
        // in place.
        try {
            f_2.h(f_2.a(Dispatchers.getDefault()), null, 0, new PanelFocusCoroutine(backButton, null), 3);
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
    }
}
