package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bookauthors.BookAuthorsFragment;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_book_authors: the root and the authors list, found by their binding tags.
 * The fragment is the layout's variable; no expression reads it, so a pass only clears the flags.
 */
public final class AuthorsBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;
    public BookAuthorsFragment fragment;
    public long dirtyFlags = -1L;

    public AuthorsBinding(View root) {
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private AuthorsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
