/*
 * View holder for the search bar row of a RecyclerView. It stores the click callback and wraps the
 * searchBar EditText in an InputFieldBinding.
 */
package search;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.InputFieldBinding;
import app.mainpage.ContextGetter;

import com.bellador.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

    public final ContextGetter onSearchBarClick;
    public static final int viewType = 0;
    public final InputFieldBinding searchBarModel;

    public SearchViewHolder(View view, ContextGetter contextGetter) {
        super(view);
        // A null callback is rejected before any view lookup.
        Intrinsics.checkNotNullParameter(contextGetter, "onSearchBarClick");

        this.onSearchBarClick = contextGetter;
        EditText editText;

        String resourceName1 = "Missing required view with ID: ";

        editText = (EditText) view.findViewById(R.id.searchBar);
        if (editText == null) {
            String resourceName = view.getResources().getResourceName(R.id.searchBar);
            resourceName1 = resourceName1.concat(resourceName);
            // A layout without the searchBar id fails at construction with a NullPointerException
            // that names the resource.
            throw new NullPointerException(resourceName1);
        }
        // The root view must be a ConstraintLayout; otherwise this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        searchBarModel = new InputFieldBinding(editText);

    }
}
