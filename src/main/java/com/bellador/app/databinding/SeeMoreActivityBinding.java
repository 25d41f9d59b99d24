/*
 * Binds the see-more layout's views once at construction: mapBindings walks the inflated tree and
 * fills a two-slot array, slot 0 the root and slot 1 the book list.
 */
package com.bellador.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;

/** Binding of see_more_activity (the legacy see-more screen): its root and the list of books. */
public final class SeeMoreActivityBinding extends ViewDataBinding {
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Index 1 tells mapBindings where to store the view with id book_list; the root takes
        // index 0.
        viewIdIndexes.put(R.id.book_list, 1);
    }

    public final ListView bookList;

    public SeeMoreActivityBinding(View root) {
        this(root, mapBindings(root, 2, null, viewIdIndexes));
    }

    private SeeMoreActivityBinding(View root, Object[] bindings) {
        super(null, root, 0);
        bookList = (ListView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
