/*
 * Shows the current resource's notes as a sorted bookmark list. initViews registers the fragment
 * as the layout's listener and, unless the resource has an empty chapter list, sorts the notes
 * with SortComparator, gives them to a BookmarkAdapter and starts a PanelFocusCoroutine on the
 * action image. Each use reads getReaderActivity().getVm().resourceInstance again rather than
 * keeping it.
 */
package app.reader.fragment;

import android.widget.ImageView;

import com.bellador.app.R;

import app.checkout.SortComparator;

import app.reader.databinding.BookmarkItemBaseBinding;
import app.reader.databinding.ReaderBookmarkBinding;

import java.util.ArrayList;
import java.util.List;

import app.reader.adapter.BookmarkAdapter;
import app.reader.adapter.BookmarkClickListener;

import unnamed.ErrorLogger;

import app.reader.layout.ReaderResource;
import layout.PanelFocusCoroutine;

import app.reader.ui.BaseReaderFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import xw.f_2;
import kotlinx.coroutines.Dispatchers;

public final class BookmarksFragment extends BaseReaderFragment implements BookmarkClickListener {

    public static final int defaultSortOrder = 0;
    public BookmarkItemBaseBinding bi;


    @Override
    public final int getLayoutId() {
        return R.layout.reader_fragment_bookmarks;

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
        BookmarkItemBaseBinding itemBinding = (BookmarkItemBaseBinding) binding;
        bi = itemBinding;
        Intrinsics.checkNotNull(itemBinding);
        // Register this fragment as the layout's listener variable.
        ReaderBookmarkBinding bindingImpl = (ReaderBookmarkBinding) itemBinding;
        bindingImpl.item = this;
        synchronized (bindingImpl) {
            // Setting bit 1 under the binding's lock marks the item variable as changed, so
            // requestRebind re-applies the layout expressions that read it.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        ReaderResource resource = getReaderActivity().getVm().resourceInstance;
        if (resource != null) {
            ArrayList chapters = resource.chapters;
            // A non-null but empty chapter list ends setup here: the list gets no adapter and the
            // coroutine is not started. A missing resource or a null chapter list does not stop
            // setup.
            if (chapters != null && chapters.size() == 0) {
                return;
            }
        }
        BookmarkItemBaseBinding listBinding = bi;
        Intrinsics.checkNotNull(listBinding);
        ReaderResource notesResource = getReaderActivity().getVm().resourceInstance;
        List notes = notesResource != null ? notesResource.notes : null;
        // If there is no resource, notes is null here and checkNotNull throws.
        Intrinsics.checkNotNull(notes);
        // sortedWith returns a new sorted list, so the resource's own notes keep their order.
        List item = CollectionsKt.sortedWith(notes, new SortComparator(SortSelectors.BOOKMARK_KEY, 3));
        BookmarkAdapter adapter = new BookmarkAdapter(this, item, getReaderActivity().getVm().resourceInstance, getReaderActivity());
        listBinding.bookmarksList.setAdapter(adapter);
        BookmarkItemBaseBinding backBinding = bi;
        Intrinsics.checkNotNull(backBinding);
        ImageView backButton = backBinding.actionImage;
        // A failure while launching the coroutine is only logged, so the list adapter set above
        // stays in place.
        try {
            f_2.h(f_2.a(Dispatchers.getDefault()), null, 0, new PanelFocusCoroutine(backButton, null), 3);
        } catch (Exception exception) {
            ErrorLogger.logException(exception);
        }
    }
}
