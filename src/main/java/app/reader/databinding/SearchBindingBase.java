/*
 * Holds the search screen's views, namely the back image, progress bar, result list, empty-state
 * label and search bar, each fixed at construction. It also holds a settable searchListener typed
 * SearchFragment.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.reader.ui.view.searchview.MaterialSearchBar;
import app.search.SearchFragment;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final ImageView backImage;
    public final ProgressBar progressBar;

    public final TextView emptyLabel;
    public final RecyclerView resultRecycler;
    public final MaterialSearchBar searchBar;

    public SearchFragment searchListener;

    /**
     * Views are matched by position, and the order differs from the field order: the recycler
     * comes before the empty label, then the search bar.
     */
    public SearchBindingBase(Object obj, View view, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, MaterialSearchBar materialSearchBar) {
        super(obj, view, 0);
        this.backImage = imageView;
        this.progressBar = progressBar;
        this.resultRecycler = recyclerView;
        this.emptyLabel = textView;
        this.searchBar = materialSearchBar;
    }
}
