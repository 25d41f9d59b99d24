/*
 * Abstract binding base for a title row: one TextView, reachable as textView or title, plus a
 * MainCategoriesViewHolder field for the bound holder.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.ui.viewholder.MainCategoriesViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBaseBinding extends ViewDataBinding {

    public static final int NO_FIELDS = 0;

    public MainCategoriesViewHolder viewHolder;
    public final TextView textView;
    public final TextView title;

    public TitleItemBaseBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
        // title is the same view as textView.
        this.title = this.textView;
    }
}
