/*
 * Abstract data binding for a card item with an image and a label; it holds those three views and
 * a TopLevelCategoryViewHolder variable that is not set here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import app.ui.viewholder.TopLevelCategoryViewHolder;

public abstract class CardImageItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public TopLevelCategoryViewHolder mPdfModel;
    public final TextView labelText;

    public CardImageItemBinding(Object obj, View view, CardView cardView, ImageView imageView,
                                   TextView textView) {
        // 0 tells ViewDataBinding that the layout has no observable fields to track.
        super(obj, view, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.labelText = textView;
    }

    public static final int DEFAULT_VIEW_TYPE = 0;

}
