/*
 * Abstract binding that holds the book-authors screen's RecyclerView, fixed at construction, plus
 * a mutable adapter field typed as BookAuthorsFragment that callers assign after the binding is
 * built.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bookauthors.BookAuthorsFragment;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBookAuthorsBinding extends ViewDataBinding {
    public BookAuthorsFragment adapter;
    public final RecyclerView recyclerView;

    public FragmentBookAuthorsBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
