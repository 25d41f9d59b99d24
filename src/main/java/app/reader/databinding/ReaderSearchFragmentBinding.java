/*
 * Binds the reader's search screen and wires its back image to the SearchFragment held as
 * searchListener in SearchBindingBase. The constructor finds the search bar, result-count text,
 * loader and results list through VIEW_ID_MAP, takes the root and the back image from their
 * binding tags, and calls invalidateAll. executeBindings then gives the back image a ClickDelegate
 * aimed at the current searchListener, or removes its listener when there is none.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.view.searchview.MaterialSearchBar;
import click.ClickDelegate;
import app.search.SearchFragment;

public final class ReaderSearchFragmentBinding extends SearchBindingBase {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reader_search_fragment_search_view, 2);
        VIEW_ID_MAP.put(R.id.reader_search_fragment_results_size_tv, 3);
        VIEW_ID_MAP.put(R.id.reader_search_fragment_loader_view, 4);
        VIEW_ID_MAP.put(R.id.reader_search_fragment_results_rv, 5);
    }
    /**
     * Created on the first pass that has a listener and reused after that; only its target is
     * updated.
     */
    public ClickDelegate clickDelegate;
    public long dirtyFlags = -1;

    public ReaderSearchFragmentBinding(View root) {
        // Six slots: 0 and 1 (root and back image) from binding tags, and 2 to 5 from the id map.
        this(root, mapBindings(root, 6, null, VIEW_ID_MAP));
    }

    private ReaderSearchFragmentBinding(View root, Object[] bindings) {
        super(null, root,
                (ImageView) bindings[1],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[5],
                (TextView) bindings[3],
                (MaterialSearchBar) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.backImage.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the mask 3 that executeBindings uses, so the next pass reapplies
            // the back listener.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SearchFragment searchListener = this.searchListener;
        // Either dirty bit 0x1 or 0x2 makes the listener be reapplied; other bits are ignored.
        final long searchListenerDirty = dirtyFlags & 3L;
        ClickDelegate backClickListener;
        // Example: with flags 0x2 and a SearchFragment set, 2 & 3 = 2, so the delegate is reused
        // or created and points at that fragment. With flags 0x2 and no fragment, the result is
        // null and the back image's listener is removed.
        if (searchListenerDirty != 0L && searchListener != null) {
            backClickListener = this.clickDelegate;
            if (backClickListener == null) {
                // the id tells the shared delegate which action to run
                backClickListener = new ClickDelegate(13);
                this.clickDelegate = backClickListener;
            }
            backClickListener.target = searchListener;
        } else {
            backClickListener = null;
        }
        // When neither bit is dirty, the back image keeps whatever listener it already had.
        if (searchListenerDirty != 0L) {
            this.backImage.setOnClickListener(backClickListener);
        }
    }
}
