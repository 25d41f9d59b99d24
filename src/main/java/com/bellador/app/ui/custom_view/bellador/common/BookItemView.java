/*
 * LinearLayout that shows one book as a cover image, a title and a rating, binding its child views
 * with ButterKnife after inflation. bindBook stores the book and fills the views, loading the
 * cover through Glide at the small book dimensions. Clicks on the cover or the title open the book
 * through AppNavigator using its id, with the profile page recorded as the action source.
 */
package com.bellador.app.ui.custom_view.bellador.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bumptech.glide.Glide;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import glide.GlideRequests;
import app.book.navigation.AppNavigator;

public class BookItemView extends LinearLayout {

    @BindView(R.id.BookItemView_image)
    ImageView image;
    @BindView(R.id.BookItemView_title)
    TextView name;
    @BindView(R.id.BookItemView_ratingBar)
    AppCompatRatingBar ratingBar;

    /**
     * Set by bindBook and read by both click handlers, so bindBook must run before any click
     * arrives.
     */
    public BookResponse book;

    public BookItemView(Context context) {
        super(context);
    }

    public BookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Binding runs here, after the children exist, so the widget fields are null until
        // inflation finishes.
        ButterKnife.bind(this,this);
    }

    public final void bindBook(BookResponse book) {
        this.book = book;

        this.name.setText(book.getTitle());
        this.ratingBar.setRating((float) book.getAverageRating());

        ((GlideRequests) Glide.with(this.image)).loadString(book.getCoverImageUrl())
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .override((int) (getResources().getDimension(R.dimen.book_width_small)),
                        (int) getResources().getDimension(R.dimen.book_height_small))
                .into(this.image);
    }

    @OnClick
    public void bookImageClicked() {

        Context context = getContext();
        // The numeric id becomes a string by concatenation; for example, id 42 is passed as "42".
        String bookUrl = book.getBookId() + "";

        AppNavigator.launchAction(context, new ActionSource(ActionSourceScreen.profile_page, null, null),
                bookUrl, false);

    }

    @OnClick
    public void bookTitleClicked() {

        Context context = getContext();
        String bookUrl = book.getBookId() + "";

        // Identical to bookImageClicked, so tapping either the cover or the title opens the same
        // book.
        AppNavigator.launchAction(context, new ActionSource(ActionSourceScreen.profile_page, null, null),
                bookUrl, false);

    }
}
