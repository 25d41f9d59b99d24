/*
 * Shows one review together with its book's cover, title, author and average rating. onCreate
 * reads the review and the book data from the arguments, onCreateView inflates and binds the
 * layout, and onViewCreated fills the views and hands the review itself to
 * BookReviewItemView.bindReview.
 */
package com.bellador.app.ui.fragments.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.custom_view.bellador.book.BookReviewItemView;
import com.bumptech.glide.Glide;

import app.book.navigation.FontHelper;
import glide.GlideRequests;

import java.util.Locale;

public class ReviewDetailsFragment extends Fragment {

    public SingleReviewResponse review;
    public BookBrowseData bookData;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.layout_review_details)
    BookReviewItemView bookReviewItemView;

    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.author)
    TextView author;

    @BindView(R.id.rateCount)
    TextView rateCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            review = getArguments().getParcelable("EXTRA_ITEM");
            // The book data is Serializable rather than Parcelable, so it is read with
            // getSerializable and cast; onViewCreated uses bookData without a null check, so
            // EXTRA_DATA must be supplied.
            bookData = (BookBrowseData) getArguments().getSerializable("EXTRA_DATA");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_review_details, container, false);
        ButterKnife.bind(this, rootView);
        FontHelper.applyToViewGroup((ViewGroup) rootView);
        return rootView;
    }

    /**
     * The same placeholder shows while the cover loads and when loading fails. override asks Glide
     * for the small book dimensions, whose float pixel values are truncated by the int cast.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((GlideRequests) Glide.with(bookImage))
                .load(bookData.imageUrl)
                .placeholder(R.drawable.bellador_placeholder_book)
                .error(R.drawable.bellador_placeholder_book)
                .override((int) getResources().getDimension(R.dimen.book_width_small),
                        (int) getResources().getDimension(R.dimen.book_height_small))
                .into(bookImage);

        title.setText(bookData.bookTitle);
        author.setText(bookData.authorName);
        // Locale.US keeps a dot as decimal separator whatever the device locale; an average of
        // 3.456 shows as 3.46 and one of 4 as 4.00.
        rateCount.setText(String.format(Locale.US, "%.2f", bookData.ratingAvg));
        ratingBar.setRating(bookData.ratingAvg);

        bookReviewItemView.bindReview(review, true, bookData);
    }
}
