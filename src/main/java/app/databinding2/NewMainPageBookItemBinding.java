/*
 * Holds a main-page book item's views, each set once by the constructor, and a bookItemViewModel
 * reference that starts null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewholder.MainPageBookViewHolder;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Book item views. Only bookItemViewModel can change after construction.
 */
public abstract class NewMainPageBookItemBinding extends ViewDataBinding {

    /**
     * coverImage and ratingIcon are both AppCompatImageView and arrive in that parameter order, so
     * swapping them still compiles.
     */
    public final AppCompatImageView coverImage;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    /**
     * titleText and authorText are both HelveticaTextView, so their argument order matters too.
     */
    public final HelveticaTextView titleText;
    public final AppCompatImageView ratingIcon;
    public final TextView subtitleText;
    public final HelveticaTextView authorText;
    public MainPageBookViewHolder bookItemViewModel;

    /**
     * It is initialized from a literal, so, unlike a value assigned in a static block, it is a
     * compile-time constant that callers inline.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Names cross over: authorNameText is stored in subtitleText, and bookTitleText is stored in
     * authorText.
     */
    public NewMainPageBookItemBinding(Object bindingComponent, View root, AppCompatImageView coverImage, ConstraintLayout rootLayout, ImageView iconImage, HelveticaTextView titleText, AppCompatImageView ratingIcon, TextView authorNameText, HelveticaTextView bookTitleText) {

        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);

        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.ratingIcon = ratingIcon;
        this.subtitleText = authorNameText;
        this.authorText = bookTitleText;
    }
}
