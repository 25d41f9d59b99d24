/*
 * Handles a rating made in the book header. It stores the rating on the loaded book info, rebinds
 * the header with itself as listener so later ratings come back here, and resets the add-rate
 * button's icon.
 */
package app.bookdetails;

import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;
import com.bellador.app.ui.fragments.book.BookFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.rate.OnRatedListener;

public final class BookRatingListener implements OnRatedListener {
    public final BookFragment fragment;

    public BookRatingListener(BookFragment bookFragment) {
        this.fragment = bookFragment;
    }

    @Override
    public final void onRated(float rating) {
        BookFragment bookFragment = this.fragment;
        BookInfoResponse bookInfo = bookFragment.getViewModel().bookInfo;
        // The view model's bookInfo must already be loaded when a rating arrives; otherwise this
        // throws.
        Intrinsics.checkNotNull(bookInfo);
        bookInfo.setMemberRating((double) rating);
        BookHeaderItemView bookHeaderItemView = bookFragment.getBinding().bookHeader.headerView;
        // Read again after the update, so the header is bound with the new member rating.
        BookInfoResponse bookInfo2 = bookFragment.getViewModel().bookInfo;
        Intrinsics.checkNotNull(bookInfo2);
        bookHeaderItemView.bindBook(bookInfo2, this);
        ((TextView) bookFragment.getBinding().bookActions.addRateButton).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_book_action_add_rate, 0, 0);
    }
}
