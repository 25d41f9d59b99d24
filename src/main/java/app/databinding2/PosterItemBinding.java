/*
 * Abstract base binding for a poster item; the constructor stores three views, and
 * posterViewModel, a SearchHistoryViewHolder, stays null until code outside the constructor sets
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.viewholder.SearchHistoryViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class PosterItemBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final ImageView posterImage;
    public final TextView titleText;
    public SearchHistoryViewHolder posterViewModel;

    public static final int DEFAULT_STATE = 0;

    /**
     * The 0 passed to super means no observable fields are tracked.
     */
    public PosterItemBinding(Object bindingComponent, View root, ImageView backgroundImage, ImageView posterImage, TextView titleText) {

        super(bindingComponent, root, 0);

        this.backgroundImage = backgroundImage;
        this.posterImage = posterImage;
        this.titleText = titleText;
    }
}
