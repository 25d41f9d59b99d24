/*
 * Abstract binding for a review card that holds the card, a circular avatar, and name and date
 * texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.instabug.library.ui.custom.CircularImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final CardView cardView;
    public final CircularImageView avatarView;
    public final TextView nameText;
    public final TextView dateText;

    /**
     * In this order the name text comes before the avatar image and the date text comes last; the
     * 0 passed to super means no observable fields are tracked.
     */
    public ReviewCardBinding(Object component, View view,
                                CardView cardView,
                                TextView
                   textView,
                                CircularImageView circularImageView,
                                TextView textView4) {
        super(component, view, 0);
        this.cardView = cardView;
        this.nameText = textView;
        this.avatarView = circularImageView;
        this.dateText = textView4;
    }


}
