package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.MultiLayoutViewBinding;

/**
 * View binding shared by two layouts with seventeen views each: a user review row
 * (user_reviews_rv_layout) and a book header. Fields are named for the review row; the views whose
 * type differs between the layouts are kept as Object and cast by the reader.
 */
public final class ReviewItemBinding implements MultiLayoutViewBinding {
    public final Object root;
    /** The blurred-description image of a review row; null for the book header, whose view here is text. */
    public final ImageView avatarImage;
    public final View titleView;
    public final LinearLayout ratingContainer;
    public final Object authorView;
    public final Object badgeView;
    public final Object profileImage;
    public final View infoContainer;
    public final Object dateView;
    public final LinearLayout actionContainer;
    public final Object actionIcon;
    public final Object ratingBar;
    public final Object footerLabel;
    public final TextView bodyView;
    public final View dividerView;
    public final Object footerView;
    public final Object ratingLabel;

    public ReviewItemBinding(View root, View avatarImage, View titleView, LinearLayout ratingContainer,
            Object authorView, Object badgeView, Object profileImage, View infoContainer, Object dateView,
            LinearLayout actionContainer, Object actionIcon, Object ratingBar, Object footerLabel, TextView bodyView,
            View dividerView, Object footerView, Object ratingLabel) {
        this.root = root;
        this.avatarImage = avatarImage instanceof ImageView ? (ImageView) avatarImage : null;
        this.titleView = titleView;
        this.ratingContainer = ratingContainer;
        this.authorView = authorView;
        this.badgeView = badgeView;
        this.profileImage = profileImage;
        this.infoContainer = infoContainer;
        this.dateView = dateView;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.ratingBar = ratingBar;
        this.footerLabel = footerLabel;
        this.bodyView = bodyView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.ratingLabel = ratingLabel;
    }

    public View getRoot() {
        return (View) root;
    }
}
