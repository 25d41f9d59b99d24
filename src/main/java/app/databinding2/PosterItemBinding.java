package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.viewholder.SearchHistoryViewHolder;
import n2.e_2;

/**
 * Poster item views. Only posterViewModel is assignable after construction.
 */
public abstract class PosterItemBinding extends e_2 {

    public final ImageView backgroundImage;
    public final ImageView posterImage;
    public final TextView titleText;
    public SearchHistoryViewHolder posterViewModel;

    public static final int DEFAULT_STATE = 0;

    public PosterItemBinding(Object bindingComponent, View root, ImageView backgroundImage, ImageView posterImage, TextView titleText) {

        super(root, 0, bindingComponent);

        this.backgroundImage = backgroundImage;
        this.posterImage = posterImage;
        this.titleText = titleText;
    }
}
