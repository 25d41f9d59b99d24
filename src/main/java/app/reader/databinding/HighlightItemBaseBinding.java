/*
 * Abstract holder for the views of one highlight row (texts, icon, layouts and divider), plus the
 * HighlightViewHolder that HighlightItemBinding reads when the row is tapped. Every view field is
 * final and set once in the constructor; only presenter changes later.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import highlights.HighlightViewHolder;

public abstract class HighlightItemBaseBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout itemLayout;
    public final View divider;
    public final TextView chapterText;
    public final TextView pageText;
    public final TextView sentenceText;
    public final LinearLayout noteLayout;
    public final TextView noteText;

    /**
     * Stays null until it is assigned from outside; HighlightItemBinding ignores every tap while
     * it is null.
     */
    public HighlightViewHolder presenter;

    /**
     * Declares 0 observed fields to ViewDataBinding, so no field change here triggers a rebind.
     */
    public HighlightItemBaseBinding(Object _bindingContext, View _root, LinearLayout container, TextView titleText, ImageView iconView, ConstraintLayout itemLayout, View divider, TextView chapterText, TextView pageText, TextView sentenceText, LinearLayout noteLayout, TextView noteText) {
        super(_bindingContext, _root, 0);
        this.container = container;
        this.titleText = titleText;
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.chapterText = chapterText;
        this.pageText = pageText;
        this.sentenceText = sentenceText;
        this.noteLayout = noteLayout;
        this.noteText = noteText;
    }

}
