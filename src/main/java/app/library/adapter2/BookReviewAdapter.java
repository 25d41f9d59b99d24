/*
 * Supplies rows for a list-based adapter: newView inflates the review row layout, and bindView
 * casts each item to a review response and each row to a BookReviewItemView, applies the app fonts
 * to the whole row and hands the review over together with the shared browse data.
 */
package app.library.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.custom_view.bellador.book.BookReviewItemView;

import app.adapter2.ListBaseAdapter;
import app.book.navigation.FontHelper;

public final class BookReviewAdapter extends ListBaseAdapter {
    /**
     * Passed unchanged into every bindView call, so a value set later reaches only rows bound
     * after that.
     */
    public BookBrowseData browseData;

    @Override
    public final void bindView(View view, int i, Object obj) {
        SingleReviewResponse singleReviewResponse = (SingleReviewResponse) obj;
        FontHelper.applyToViewGroup((ViewGroup) view);
        ((BookReviewItemView) view).bindReview(singleReviewResponse, false, this.browseData);
    }

    @Override
    public final View newView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.item_book_review, viewGroup, false);
    }

    public BookReviewAdapter(Context context) {
        super(context);
    }
}
