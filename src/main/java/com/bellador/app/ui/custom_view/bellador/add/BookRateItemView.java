/*
 * Shows one suggested book as a rateable row. bind() loads the cover scaled to the small book
 * size, sets the title, main author and average rating, and empties the rate count text. The bound
 * book and its chosen main author stay in public fields. As in the author row, onFinishInflate()
 * must have run before bind(), since it fills the view fields.
 */
package com.bellador.app.ui.custom_view.bellador.add;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;
import com.bellador.app.model.api.response.add.ProbableItemAuthor;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bumptech.glide.Glide;

import app.player.ui.ClickDispatcher;

import glide.GlideRequests;

public class BookRateItemView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.subTitle)
    TextView authorName;

    @BindView(R.id.title)
    TextView bookName;

    @BindView(R.id.image)
    ImageView image;
    public SuggestedBooksToQuoteResponse.Book book;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.rateCount)
    TextView rateCount;

    public BookRateItemView(Context context) {
        super(context);
    }

    public BookRateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookRateItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set on every bind from the book's author list; it may be null when no main author is found.
     */
    public ProbableItemAuthor mainAuthor;

    public final void bind(SuggestedBooksToQuoteResponse.Book book) {
        this.book = book;
        // Emptied on every bind so that text from an earlier bind doesn't stay.
        rateCount.setText("");

        ((GlideRequests) Glide.with(image))
                .load(book.getCoverImageUrl())
                .override((int) getResources().getDimension(R.dimen.book_width_small),
                        (int) getResources().getDimension(R.dimen.book_height_small))
                .V()
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .into(image);

        bookName.setText(book.getTitle());
        mainAuthor = book.getMainAuthor(book.getAuthors());

        // If no main author is found, authorName is cleared so no text from an earlier bind
        // stays.
        if (mainAuthor != null) {
            authorName.setText(mainAuthor.getName());
        } else {
            authorName.setText("");
        }

        // A null average falls back to DEFAULT_VALUE, so the bar shows 0 instead of unboxing null.
        ratingBar.setRating(book.getAverageRating() == null ? DEFAULT_VALUE : book.getAverageRating().floatValue());
        // Indicator mode makes the bar display-only, so touching it can't change the shown
        // average.
        ratingBar.setIsIndicator(true);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        // Passes 5 where AuthorItemView passes 4, so the two row types reach ClickDispatcher with
        // different values.
        setOnClickListener(new ClickDispatcher(this, 5));
    }
}
