/*
 * Abstract binding that stores each view of a header layout under two field names. headerView is
 * the same object as bookHeaderView, and layoutBookRating is the same object as header.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;

/**
 * Wraps a relative layout, a header item view and a nested LayoutBookHeaderRatingBinding.
 */
public abstract class BookHeaderBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final BookHeaderItemView bookHeaderView;
    public final BookHeaderItemView headerView;
    public final LayoutBookHeaderRatingBinding header;
    public final LayoutBookHeaderRatingBinding layoutBookRating;

    public BookHeaderBinding(final Object bindingComponent, final View root, final RelativeLayout relativeLayout, final BookHeaderItemView bookHeaderItemView, final LayoutBookHeaderRatingBinding bookProductGroupHeaderBinding) {
        // The 1 tells ViewDataBinding that this layout tracks one local field, unlike the 0 passed
        // by the other abstract bindings in this package.
        super(bindingComponent, root, 1);
        this.rootLayout = relativeLayout;
        this.bookHeaderView = bookHeaderItemView;
        this.headerView = this.bookHeaderView;
        this.header = bookProductGroupHeaderBinding;
        this.layoutBookRating = this.header;
    }
}
