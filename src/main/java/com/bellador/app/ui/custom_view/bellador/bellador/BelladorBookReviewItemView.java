/*
 * Shows one feed post that announces a new book review. bindReview first lets the base view fill
 * the shared header and counters. It then parses the post's params string into review parameters
 * and fills the cover, the title line, the author line and the review text, adding a blur overlay
 * when the parameters ask for one. The parsed reviewParams and reviewId stay on the view for the
 * click handlers, so bindReview must run before any of them. openReview fetches the single review
 * with a request built from reviewId.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.BookReviewParameterResponse;

import app.network.ApiFactory;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import app.report.ApiCallbackHandler;

import app.ui.listeners.BookReviewClick;

import glide.GlideRequests;

import app.book.navigation.AppNavigator;

import app.util5.AppUtils;

import com.bumptech.glide.Glide;

import app.json.JsonHelper;

public class BelladorBookReviewItemView extends BelladorItemViewGeneric<SinglePostResponse> {


    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView authorName;

    @BindView(R.id.review)
    TextView review;

    @BindView(R.id.read_full_review)
    TextView btnReadFullReview;
    @BindView(R.id.review_blur)
    ImageView review_blur;
    @BindView(R.id.blur_message)
    TextView blurMessageTextView;

    public static final int DEFAULT_VALUE = 0;

    public BookReviewParameterResponse reviewParams;
    public long reviewId;


    public BelladorBookReviewItemView(Context context) {
        super(context);
    }

    public BelladorBookReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorBookReviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Parses params on every call, so a recycled view takes on the new post's values. readOnly
     * goes to the base bind and also decides the review truncation below.
     */
    public final void bindReview(SinglePostResponse belladorModel, boolean readOnly) {
        super.bind(belladorModel, readOnly);
        String params = belladorModel.getParams();
        reviewParams = JsonHelper.gson.fromJson(BookReviewParameterResponse.class, params);
        reviewId = reviewParams.BookReviewId;
        ((GlideRequests) Glide.with(bookImage)).load(reviewParams.BookImageQualifiedUrl)
                .override((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .into(bookImage);

        // The SPANNABLE buffer lets the clickable book title appended below keep its span. The
        // text ends up as the 'wrote new review' string, a blank line, then the book title in the
        // orange button colour, whose click goes to BookReviewClick with index 0.
        title.setText(resources.getString(R.string.wrote_new_review), TextView.BufferType.SPANNABLE);

        title.append("\n\n");
        SpannableString spannableString = AppUtils.createClickableSpan(title, reviewParams.BookTitle, getResources().getColor(R.color.orange_button), new BookReviewClick(this, 0));
        title.append(spannableString);


        String authors = NewsFeedParamsUtils.getAuthorNameFromHashMap(reviewParams.Authors);
        // With no authors the line is emptied, but the clickable span built from the empty author
        // string is still appended. For an author string 'A' the line reads the 'written by'
        // string, a space, then 'A' as a span with BookReviewClick index 1.
        if (!authors.isEmpty()) {
            authorName.setText(resources.getString(R.string.written_by));
            authorName.append(" ");
        } else {
            authorName.setText("");
        }
        SpannableString string = AppUtils.createClickableSpan(authorName, authors, getResources().getColor(R.color.orange_button), new BookReviewClick(this, 1));
        authorName.append(string);

        review.setText(reviewParams.ReviewText, TextView.BufferType.SPANNABLE);

        // Outside read-only mode the review is cut to three lines ending in an ellipsis. In
        // read-only mode it keeps its full length and the read-full-review button is made visible.
        if (!readOnly) {
            review.setMaxLines(3);
            review.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            btnReadFullReview.setVisibility(View.VISIBLE);
        }

        // When blurred, both overlay views are shown and a pre-draw listener is registered on the
        // review's tree observer, while the review's own visibility is left as it was. Otherwise
        // the review is shown, the overlay is removed from layout and the message is hidden but
        // keeps its space.
        if (reviewParams.isBlurred()) {
            review_blur.setVisibility(View.VISIBLE);
            blurMessageTextView.setVisibility(View.VISIBLE);
            review.getViewTreeObserver().addOnPreDrawListener(new BlurPreDrawListener(this, 1));
        } else {
            review.setVisibility(View.VISIBLE);
            review_blur.setVisibility(View.GONE);
            blurMessageTextView.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick
    public void bookImageClicked() {
        // The book id is turned into a string by concatenation, so an id of 42 is passed as "42".
        // The source screen is abjjadyat and both other source fields are null.
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), "" + reviewParams.BookId, false);
    }


    @OnClick
    public void openReview() {
        // The cast needs the view's context to be a FragmentActivity, or it throws
        // ClassCastException before any dialog is built. A null context skips the dialog and
        // passes null to the callback.
        Context context = (FragmentActivity) getContext();
        ProgressDialog mProgressDialog;
        if (context == null) {
            mProgressDialog = null;
        } else {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(context.getString(R.string.loading));
            try {
                mProgressDialog.show();
            } catch (Exception ignored) {
                // showing can fail when the activity is no longer running
            }
        }
        // The request uses the reviewId saved at bind time. The callback receives this view, the
        // dialog or null, and index 2.
        ApiFactory.getDefaultApi(getContext()).getSingleBookReview(new GetSingleBookReviewRequest(reviewId))
                .enqueue(new ApiCallbackHandler(this, mProgressDialog, 2));
    }


    @OnClick
    public void usernameClicked() {
        // Both the name and the thumbnail open the profile of the member id stored in the review
        // parameters, not one read from the base post.
        AppNavigator.openProfile(reviewParams.MemberId, getContext());
    }

    @OnClick
    public void userThumbnailClicked() {
        AppNavigator.openProfile(reviewParams.MemberId, getContext());
    }


}
