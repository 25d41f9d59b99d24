/*
 * Shows a book header with cover, title, author, average rating and the user's own rating, plus a
 * display-only choice of listing state. bind() fills the views and stores bookId, myRating and
 * rateListener. rate() later uses those stored values to open AddRateFragment and hands it the
 * listener. onFinishInflate() fills the view fields and must run before bind(). If rate() runs
 * before any bind(), the dialog opens with a null bookId and a rating of 0.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import app.ui.rate.OnRatedListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.add.AddRateFragment;
import com.bumptech.glide.Glide;

import glide.GlideRequests;

import java.util.Locale;

public class BookHeaderItemViewSimple extends RelativeLayout {

    @BindView(R.id.author)
    TextView author;
    public Long bookId;

    @BindView(R.id.bookListingType)
    RadioGroup bookListingType;

    @BindView(R.id.image)
    ImageView image;
    /**
     * The user's own rating from the last bind(), passed on by rate() as the starting value.
     */
    public double myRating;

    @BindView(R.id.myRatingBar)
    AppCompatRatingBar myRatingBar;
    /**
     * Passed from bind() to the rating fragment; it stays null until bind() runs.
     */
    public OnRatedListener rateListener;
    @BindView(R.id.rateValue)
    TextView rateCount;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.read)
    RadioButton radioRead;

    @BindView(R.id.reading_now)
    RadioButton radioReading;

    @BindView(R.id.willRead)
    RadioButton radioWillRead;

    @BindView(R.id.title)
    TextView title;


    public BookHeaderItemViewSimple(Context context) {
        super(context);
    }

    public BookHeaderItemViewSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookHeaderItemViewSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bind(Long bookId, String author, String title, String imageUrl, double myRating, double rate, int bookListingType, OnRatedListener rateListener) {
        this.bookId = bookId;
        this.myRating = myRating;
        this.rateListener = rateListener;

        String coverImageUrl = imageUrl;

        ((GlideRequests) Glide.with(image))
                .load(coverImageUrl)
                .b0(R.drawable.bellador_placeholder_book)
                .Y(R.drawable.bellador_placeholder_book)
                .override((int) getResources().getDimension(R.dimen.book_width_small),
                        (int) getResources().getDimension(R.dimen.book_height_small))
                .into(image);

        this.title.setText(title);
        this.author.setText(author);

        // Locale.US keeps a dot as the decimal mark whatever the device locale, so 3.456 shows as
        // "3.46".
        rateCount.setText(String.format(Locale.US, "%.2f", rate));
        // An average of zero or below hides the number, while the bar below still gets the value.
        rateCount.setVisibility(rate > 0 ? VISIBLE : GONE);

        ratingBar.setRating((float) rate);
        myRatingBar.setRating((float) myRating);


        // The group and all three buttons are disabled, so the listing state is shown but can't be
        // changed here.
        this.bookListingType.setEnabled(false);
        this.radioWillRead.setEnabled(false);
        this.radioReading.setEnabled(false);
        this.radioRead.setEnabled(false);

        // 0 checks will-read, 1 reading now and 2 read. Any other value checks nothing here and
        // leaves the buttons as they were.
        switch (bookListingType) {
            case 0:
                this.radioWillRead.setChecked(true);
                break;
            case 1:
                this.radioReading.setChecked(true);
                break;
            case 2:
                this.radioRead.setChecked(true);
                break;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void rate() {
        // Throws ClassCastException if the view's context is not a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) getContext();

        // Uses the values stored by the last bind(), not what the rating bar shows right now.
        AddRateFragment addRateFragment = AddRateFragment.newInstance(bookId, myRating);
        // The fragment gets the listener given to bind(), so whoever called bind() decides who
        // hears the new rating.
        addRateFragment.ratingCallback = rateListener;
        addRateFragment.show(activity.getSupportFragmentManager(), "AddRateFragment");
    }
}
