package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bookauthors.BookAuthorsFragment;
import n2.e_2;

/**
 * adapter starts null and is assigned later; recyclerView is fixed at construction.
 */
public abstract class FragmentBookAuthorsBinding extends e_2 {
    public BookAuthorsFragment adapter;
    public final RecyclerView recyclerView;

    public FragmentBookAuthorsBinding(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.recyclerView = recyclerView;
    }
}
