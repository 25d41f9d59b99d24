/*
 * Abstract holder for one search result row (a container and two text views), plus the
 * SearchResultViewHolder that SearchResultItemBinding reads when the row is tapped.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.reader.SearchResultViewHolder;

public abstract class SearchResultItemBaseBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;

    public SearchResultViewHolder presenter;

    /**
     * The root comes first and the binding context last, so the arguments are reordered for
     * ViewDataBinding's constructor, which is told there are 0 observed fields.
     */
    public SearchResultItemBaseBinding(View _root, LinearLayout container, TextView firstText, TextView secondText, Object _bindingContext) {
        super(_bindingContext, _root, 0);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
