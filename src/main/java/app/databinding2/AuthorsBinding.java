package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bookauthors.BookAuthorsFragment;

import n2.e_2;

/**
 * Binding of fragment_book_authors: the root and the authors list, found by their binding tags.
 * The fragment is the layout's variable; no expression reads it, so a pass only clears the flags.
 */
public final class AuthorsBinding extends e_2 {
    public static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;
    public BookAuthorsFragment fragment;
    public long dirtyFlags = -1L;

    public AuthorsBinding(View root) {
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private AuthorsBinding(View root, Object[] bindings) {
        super(root, 0, null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        I();
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean G() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void I() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
