/*
 * Abstract holder for the views of one bookmark row, plus the BookmarkViewHolder that
 * BookmarkItemBinding reads on taps. The view fields are final and set once; only presenter is
 * reassigned.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import holders.BookmarkViewHolder;

public abstract class ReaderBookMarkCellBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final LinearLayout blockLayout;
    public final TextView blockText;
    public final ConstraintLayout blockContainer;
    public final TextView chapterName;
    public final LinearLayout subscribeLayout;
    public final TextView subscribeButton;

    /**
     * Stays null until it is assigned from outside; BookmarkItemBinding ignores taps while it is
     * null.
     */
    public BookmarkViewHolder presenter;

    /**
     * Declares 0 observed fields to ViewDataBinding, so no field change here triggers a rebind.
     */
    public ReaderBookMarkCellBinding(Object _bindingContext, View _root, LinearLayout blockLayout, TextView blockText, ConstraintLayout blockContainer, TextView chapterName, LinearLayout subscribeLayout, TextView subscribeButton) {
        super(_bindingContext, _root, 0);
        this.blockLayout = blockLayout;
        this.blockText = blockText;
        this.blockContainer = blockContainer;
        this.chapterName = chapterName;
        this.subscribeLayout = subscribeLayout;
        this.subscribeButton = subscribeButton;
    }

}
