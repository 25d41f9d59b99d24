/*
 * Row view for one of the user's reviews. Once ButterKnife has bound the children, bind fills the
 * title, a "written by" subtitle from the first author, average-rating stars, the first review's
 * text and a time line built from that review's date. It also sets the three counter buttons to 0.
 * The share, comment and bellador handlers each only show a short toast naming their counter.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.review.ReviewItemResponse;
import com.bumptech.glide.g_2;

import app.util5.AppUtils;

public class ProfileMyReviewsItemView extends RelativeLayout {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView subTitle;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.review)
    TextView review;

    @BindView(R.id.sharesCount)
    AppCompatToggleButton sharesCount;

    @BindView(R.id.commentsCount)
    AppCompatToggleButton commentsCount;

    @BindView(R.id.belladorCount)
    AppCompatToggleButton belladorCount;

    public ProfileMyReviewsItemView(Context context) {
        super(context);
    }

    public ProfileMyReviewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileMyReviewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Fields stay null until this runs, so bind can only be called on an inflated view.
        ButterKnife.bind(this, this);

    }

    public final void bind(ReviewItemResponse reviewItemResponse) {
        title.setText(reviewItemResponse.getTitle());

        String authorText;
        // The first author's name is used, or default_string when the list is null or empty.
        if (reviewItemResponse.getAuthors() != null && !reviewItemResponse.getAuthors().isEmpty()) {
            authorText = reviewItemResponse.getAuthors().get(0).getName();
        } else {
            authorText = getContext().getString(R.string.default_string);
        }

        // The subtitle is cleared first, so when authorText is empty the orange name is appended
        // to blank text and not to an earlier subtitle.
        this.subTitle.setText("");
        if (!authorText.isEmpty()) {
            String writtenByText = getResources().getString(R.string.written_by);
            this.subTitle.setText(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), writtenByText), TextView.BufferType.SPANNABLE);
            this.subTitle.append(" ");
        }
        this.subTitle.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), authorText));

        // The average is passed as a float, so fractions reach the bar: 3.5 goes in as 3.5, not
        // truncated to 3.
        ratingBar.setRating(reviewItemResponse.getAverageRating().floatValue());

        String userReview;
        // Both the text and the date come from the first review only. With no reviews, the text is
        // default_string and the date stays null.
        if (reviewItemResponse.getReviews() != null && !reviewItemResponse.getReviews().isEmpty()) {
            userReview = reviewItemResponse.getReviews().get(0).getReviewText();
        } else {
            userReview = getContext().getString(R.string.default_string);
        }

        String userReviewDate = null;
        if (reviewItemResponse.getReviews() != null && !reviewItemResponse.getReviews().isEmpty()) {
            userReviewDate = reviewItemResponse.getReviews().get(0).getReviewDate();
        }

        // userReviewDate may still be null here, and it is passed to g_2.P as it is.
        String previewTime = g_2.P(getContext(), userReviewDate);
        this.time.setText(previewTime);
        this.review.setText(userReview, TextView.BufferType.SPANNABLE);

        // The three counters are always set to 0, and nothing from the response reaches them.
        belladorCount.setText(String.valueOf(0));
        commentsCount.setText(String.valueOf(0));
        sharesCount.setText(String.valueOf(0));
    }

    /**
     * Reached through the binding's listener with index 0; comment uses 1 and bellador uses 2.
     */
    @OnClick
    public void share() {
        Toast.makeText(getContext(), "sharesCount", Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void comment() {
        // Like share, this only shows a short toast with the fixed text "commentsCount".
        Toast.makeText(getContext(), "commentsCount", Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void bellador() {
        // Shows a short toast with the fixed text "belladorCount" and changes nothing else.
        Toast.makeText(getContext(), "belladorCount", Toast.LENGTH_SHORT).show();
    }
}
