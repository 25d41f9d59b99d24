/*
 * Binds rows of suggested books in a list-based adapter. Each row is a ProfileBookRateItemView
 * that shows the book's cover, title, probable main author and read-only average rating. The row
 * view's public child views are filled directly. The download button binder is attached only when
 * the book has edition info; without it, the row reports an exception and shows a short error
 * toast instead.
 */
package app.library.adapter2;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.model.api.response.add.ProbableItemAuthor;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileBookRateItemView;

import app.adapter2.ListBaseAdapter;
import app.book.navigation.FontHelper;
import app.errors.ErrorReporter;
import app.ui.common.DownloadButtonBinder;

import glide.GlideRequests;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBookRateAdapter extends ListBaseAdapter {
    @Override
    public final void bindView(View view, int i, Object obj) {
        SuggestedBooksToQuoteResponse.Book book = (SuggestedBooksToQuoteResponse.Book) obj;
        // Fonts are applied to the whole row before any text is set.
        FontHelper.applyToViewGroup((ViewGroup) view);
        ProfileBookRateItemView profileBookRateItemView = (ProfileBookRateItemView) view;
        Intrinsics.checkNotNullParameter(book, "book");
        // Stored on the view first, because the edition info check at the end reads it back
        // through getMItem.
        profileBookRateItemView.setMItem(book);
        TextView rateCount = profileBookRateItemView.rateCount;
        Intrinsics.checkNotNull(rateCount);
        // The rate count text is always cleared, and nothing in this bind sets it.
        rateCount.setText("");
        ImageView image = profileBookRateItemView.image;
        Intrinsics.checkNotNull(image);
        // The cover request is sized to the small book width and height dimensions, converted from
        // float to whole pixels.
        com.bumptech.glide.m_2 requestBuilder = ((GlideRequests) Glide.with(image)).v(book.getCoverImageUrl())
                .a0((int) profileBookRateItemView.getResources().getDimension(R.dimen.book_width_small), (int) profileBookRateItemView.getResources().getDimension(R.dimen.book_height_small))
                .V();
        ImageView imageView = profileBookRateItemView.image;
        Intrinsics.checkNotNull(imageView);
        requestBuilder.J(imageView);
        TextView bookName = profileBookRateItemView.bookName;
        Intrinsics.checkNotNull(bookName);
        bookName.setText(book.getTitle());
        // The main author is picked from the book's author list and kept on the view. With none,
        // the author text is cleared, so a recycled row does not show an earlier author.
        profileBookRateItemView.probableAuthor = book.getMainAuthor(book.getAuthors());
        if (profileBookRateItemView.probableAuthor != null) {
            TextView authorName = profileBookRateItemView.authorName;
            Intrinsics.checkNotNull(authorName);
            ProbableItemAuthor probableItemAuthor = profileBookRateItemView.probableAuthor;
            Intrinsics.checkNotNull(probableItemAuthor);
            authorName.setText(probableItemAuthor.getName());
        } else {
            TextView emptyAuthorName = profileBookRateItemView.authorName;
            Intrinsics.checkNotNull(emptyAuthorName);
            emptyAuthorName.setText("");
        }
        // When the book has no average rating the bar is reset to zero. A present value is narrowed
        // from double to float.
        Double averageRating = book.getAverageRating();
        float f = 0.0f;
        if (averageRating != null) {
            RatingBar ratingBar = profileBookRateItemView.ratingBar;
            Intrinsics.checkNotNull(ratingBar);
            if (book.getAverageRating() != null) {
                Double averageRating2 = book.getAverageRating();
                Intrinsics.checkNotNull(averageRating2);
                f = (float) averageRating2.doubleValue();
            }
            ratingBar.setRating(f);
        } else {
            RatingBar emptyRatingBar = profileBookRateItemView.ratingBar;
            Intrinsics.checkNotNull(emptyRatingBar);
            emptyRatingBar.setRating(f);
        }
        RatingBar ratingBar2 = profileBookRateItemView.ratingBar;
        Intrinsics.checkNotNull(ratingBar2);
        // Made an indicator so the user cannot change the shown rating by touching the bar.
        ratingBar2.setIsIndicator(true);
        // Edition info decides whether the download binder is created. A missing one is reported
        // with the book id, and the user sees the generic unknown error message.
        if (profileBookRateItemView.getMItem().getEditionInfo() != null) {
            new DownloadButtonBinder(profileBookRateItemView.readBook, profileBookRateItemView.freeTag, book);
            return;
        }
        ErrorReporter.reportException(new Exception(BindingUtils.concat("mItem.editionInfo == null ", profileBookRateItemView.getMItem().getBookId())));
        Toast.makeText(profileBookRateItemView.getContext(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final View newView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.item_profile_book_rate, viewGroup, false);
    }

    public ProfileBookRateAdapter(Context context) {
        super(context);
    }
}
