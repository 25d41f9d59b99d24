package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.ui.viewholder.MainCategoriesViewHolder;
import n2.e_2;

public abstract class TitleItemBaseBinding extends e_2 {

    public static final int NO_FIELDS = 0;

    /**
     * Not final, so it is assigned after construction and can be null until then.
     */
    public MainCategoriesViewHolder viewHolder;
    public final TextView textView;
    public final TextView title;

    public TitleItemBaseBinding(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.textView = textView;
        this.title = this.textView;
    }
}
