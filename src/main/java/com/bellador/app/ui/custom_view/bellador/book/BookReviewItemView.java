/*
 * Displays one book review with the reviewer's avatar and name, a star rating, the date and text,
 * like and comment counts, and an optional blur overlay. bindReview stores the response, the
 * expanded flag and the browse data, and the click handlers use them later. The handlers post a
 * like and pass the reply to LikeCallback, open the comments or the details screen, show the
 * report menu, or open the reviewer's profile. ButterKnife.bind in onFinishInflate connects the
 * child views and the handlers. Most handlers dereference reviewResponse, so bindReview must run
 * before any click arrives.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.activities.book.BookDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import com.google.gson.internal.f_2;

import glide.GlideRequests;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;

import app.book.navigation.AppNavigator;
import app.network.ApiFactory;
import app.persistence.ReaderUtils;
import app.util.InstrumentUtils;
import app.base.RtlBaseActivity;

import java.util.ArrayList;

public class BookReviewItemView extends RelativeLayout {
    @BindView(R.id.BookReviewItemView_image)
    ImageView image;
    @BindView(R.id.BookReviewItemView_title)
    TextView title;
    @BindView(R.id.BookReviewItemView_time)
    TextView time;

    @BindView(R.id.belladorCount)
    AppCompatToggleButton belladorCount;
    @BindView(R.id.sharesCount)
    AppCompatToggleButton sharesCount;
    @BindView(R.id.commentsCount)
    AppCompatToggleButton commentsCount;

    @BindView(R.id.BookReviewItemView_review)
    TextView review;
    @BindView(R.id.blur_message)
    TextView blurMessageTextView;
    @BindView(R.id.review_blur)
    ImageView review_blur;
    @BindView(R.id.BookReviewItemView_ratingBar)
    AppCompatRatingBar ratingBar;

    // the review data
    public SingleReviewResponse reviewResponse;
    // where this view was launched
    public boolean expanded;
  /**
   * Sent as EXTRA_DATA when viewClicked opens the details screen.
   */
  public BookBrowseData browseData;

    public BookReviewItemView(Context context) {
        super(context);
    }

    public BookReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookReviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The response must be non-null, with a non-null reviewer, review text and comment list,
     * because each of these is dereferenced without a check.
     */
    public final void bindReview(SingleReviewResponse response, boolean expanded, BookBrowseData browseData) {
        requestLayout();
        reviewResponse = response;
        this.browseData = browseData;
        this.expanded = expanded;
        ((GlideRequests) Glide.with(image))
                .load(response.getReviewer().getProfileImageUrl())
                .dontAnimate()
                .centerCrop()
                .transform(new CircleCrop())
                .placeholder(R.drawable.bellador_placeholder_author)
                .error(R.drawable.bellador_placeholder_author)
                .into(image);

        title.setText(response.getReviewer().getName());
        // A missing rating shows as zero stars instead of failing on the unboxing.
        ratingBar.setRating(response.getReviewerRating() == null ? 0f : response.getReviewerRating().floatValue());

        // An empty review text is replaced by the default_string resource. For example, "" shows
        // that string, while "Great" shows as it is.
        String reviewText = !response.getReviewText().isEmpty() ?
                response.getReviewText() : getContext().getString(R.string.default_string);

        // A date that is null or empty is passed on as null, so both cases reach g_2.P the same
        // way.
        String reviewDate = response.getReviewDate() != null && !response.getReviewDate().isEmpty() ?
                response.getReviewDate() : null;

        time.setText(g_2.P(getContext(), reviewDate));
        // With the SPANNABLE buffer type, getText() returns text whose spans can be changed after
        // it is set.
        review.setText(reviewText, TextView.BufferType.SPANNABLE);

        // An expanded review shows all its lines with no ellipsis.
        if (expanded) {
            review.setMaxLines(Integer.MAX_VALUE);
            review.setEllipsize(null);
        }

        updateLikeState(response.isMemberLikesReview());

        // The comment count is the size of the comment list, written to all three text slots so
        // toggling does not change it.
        commentsCount.setText(String.valueOf(response.getComments().size()));
        commentsCount.setTextOn(String.valueOf(response.getComments().size()));
        commentsCount.setTextOff(String.valueOf(response.getComments().size()));

        // The share count is fixed at 0 and hidden; INVISIBLE, unlike GONE, keeps its space in the
        // layout.
        sharesCount.setText(String.valueOf(0));
        sharesCount.setVisibility(INVISIBLE);
        // Only blurred reviews show the blur image and message, and they add a pre-draw listener
        // that receives this view and the response.
        if (response.isBlurred()) {
            review.setVisibility(VISIBLE);
            review_blur.setVisibility(VISIBLE);
            blurMessageTextView.setVisibility(VISIBLE);

            review.getViewTreeObserver().addOnPreDrawListener(new ReviewBlurPreDrawListener(this, response));
        } else {
            // Without blur, the blur image is removed from the layout, while the message keeps its
            // space.
            review.setVisibility(VISIBLE);
            review_blur.setVisibility(GONE);
            blurMessageTextView.setVisibility(INVISIBLE);
        }
    }


    @OnClick
    public void bellador() {
        // A tap that comes before any bind is ignored.
        if (reviewResponse == null)
            return;
        ArrayList entries = OnboardingBlocks.blocks;
        UserSessionManager sessionManager = UserSessionManager.instance;
        // When the f_2.w check returns true, no like is sent and the button stays enabled.
        if (f_2.w(7, false, null, null, null)) {
            return;
        }
        // The button is disabled before the request is queued, so further taps send nothing while
        // it stays disabled; reviews pass index 1 to LikeCallback, and quotes pass 0.
        belladorCount.setEnabled(false);
        ApiFactory.getDefaultApi(getContext()).addLike(new AddLikeToPostRequest(reviewResponse.getId(),
                AddLikeToPostRequest.LIKE_TYPE.REVIEW)).enqueue(new LikeCallback(this, 1));
    }

    /**
     * The like count is written to the normal, on and off text alike, so only the checked look
     * reflects isLiked.
     */
    public final void updateLikeState(boolean isLiked) {
        //button like
        belladorCount.setText(reviewResponse.getLikeCount() + "");
        belladorCount.setTextOn(reviewResponse.getLikeCount() + "");
        belladorCount.setTextOff(reviewResponse.getLikeCount() + "");
        belladorCount.setChecked(isLiked);
    }

    @OnClick
    public void comment() {
        // EXTRA_TYPE 2 opens the comments, with the review id and its comment list; reviewResponse
        // must already be bound.
        Intent intent = new Intent(getContext(), BookDetailsActivity.class);
        intent.putExtra("EXTRA_TYPE", 2);
        intent.putExtra("EXTRA_ID", reviewResponse.getId());
        intent.putExtra("EXTRA_ITEM", reviewResponse.getComments());
        getContext().startActivity(intent);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void onMoreIcon() {
        // Unlike the quote version, this does not check for a missing reviewer, so the reviewer
        // must be present.
        InstrumentUtils.showReportAbuseMenu((RtlBaseActivity) app.util4.AppUtils.asActivity(getContext()), reviewResponse.getId(),
                reviewResponse.getReviewer().getId(),
                ReportAbuseTypes.review, reviewResponse.getReviewText());
    }

    @OnClick
    public void share() {
    }

    @OnClick
    public void userImageClicked() {
      // Opens the profile only when both the review and its reviewer exist; otherwise it casts the
      // context to FragmentActivity and shows an error toast.
      if(reviewResponse != null && reviewResponse.getReviewer() != null){
        AppNavigator.openProfile(reviewResponse.getReviewer().getId(), getContext());
      }else {
        ReaderUtils.showErrorToast((FragmentActivity) getContext() , null);
      }

    }

    @OnClick
    public void userNameClicked() {
      // Same rule as userImageClicked: open the reviewer's profile or show the error toast.
      if(reviewResponse != null && reviewResponse.getReviewer() != null){
        AppNavigator.openProfile(reviewResponse.getReviewer().getId(), getContext());
      }else {
        ReaderUtils.showErrorToast((FragmentActivity) getContext() , null);
      }
    }

  @OnClick
  public void viewClicked() {
    // An expanded review is already the detail view, so the tap is ignored.
    if (expanded) {
      return;
    }
    Intent intent = new Intent(getContext(), BookDetailsActivity.class);
    // EXTRA_TYPE 0 marks a review, sent with the review itself and the stored browse data.
    intent.putExtra("EXTRA_TYPE", 0);
    intent.putExtra("EXTRA_ITEM", reviewResponse);
    intent.putExtra("EXTRA_DATA", browseData);
    getContext().startActivity(intent);
  }
}
