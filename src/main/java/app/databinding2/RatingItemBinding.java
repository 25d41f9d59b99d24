/*
 * Abstract binding for a rating row: an icon, three text views, a BaseRatingBar and a container
 * ConstraintLayout, each in its own field, with no aliases and no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.BaseRatingBar;

import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding
extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final ConstraintLayout container;
    public final TextView detailView;
    public final ImageView iconView;
    public final BaseRatingBar ratingBar;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT_STATE = 0;
    }

    public RatingItemBinding(Object object, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, BaseRatingBar baseRatingBar, ConstraintLayout constraintLayout) {
        super(object, view, 0);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.detailView = textView3;
        this.ratingBar = baseRatingBar;
        this.container = constraintLayout;
    }
}
