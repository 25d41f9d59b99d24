/*
 * Shows a news-feed post about a new review of a book, built on RelativeLayout. ButterKnife
 * injects the child views in onFinishInflate, so bind must run after inflation. bind parses the
 * post's params into a BookReviewParameterResponse and keeps it in reviewParams and bookId, then
 * fills the text, cover image, comment count and blur overlay. The click handlers read those
 * fields, so they assume bind has already run. openReview shows a progress dialog and enqueues a
 * request for the single review by bookId, handing this view and the dialog to ApiCallbackHandler.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.BookReviewParameterResponse;
import com.bellador.app.ui.activities.abjjadyah.SingleAbjjadyahActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;

import app.network.ApiFactory;

import app.report.ApiCallbackHandler;

import app.util5.AppUtils;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import app.book.navigation.AppNavigator;

import app.json.JsonHelper;

import glide.GlideRequests;

public class BelladorBookGotReviewItemView extends RelativeLayout {

    /**
     * Kept so commentsClicked can pass the whole post to the next screen.
     */
    public SinglePostResponse post;
    public BookReviewParameterResponse reviewParams;
    @BindView(R.id.blur_message)
    TextView blurMessageTextView;
    @BindView(R.id.icon)
    ImageView bookIcon;
    @BindView(R.id.review_blur)
    ImageView review_blur;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.commentsCount)
    AppCompatToggleButton commentsCount;
    @BindView(R.id.read_full_review)
    TextView btnReadFullReview;
    /**
     * Holds the review's id (BookReviewId), not the book's, and openReview sends it. It stays 0
     * until bind runs.
     */
    public long bookId;

    public BelladorBookGotReviewItemView(Context context) {
        super(context);
    }

    public BelladorBookGotReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorBookGotReviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Before this call every @BindView field is null, because the children only exist once
        // inflation has finished.
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void openReview() {
        // The cast fails if the context is not a FragmentActivity, so the null branch only covers
        // a null context.
        Context context = (FragmentActivity) getContext();
        ProgressDialog dialog;
        if (context == null) {
            dialog = null;
        } else {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.loading));
            try {
                // If show fails, the request below is still sent and still receives the dialog.
                dialog.show();
            } catch (Exception e) {
                // a dialog that cannot be shown is ignored
            }
        }
        // dialog is null when there was no context, and ApiCallbackHandler gets it with this view
        // and the code 1.
        ApiFactory.getDefaultApi(getContext()).getSingleBookReview(new GetSingleBookReviewRequest(bookId)).enqueue(new ApiCallbackHandler(this, dialog, 1));
    }


    public final void bind(SinglePostResponse post, boolean hideComments) {
        this.post = post;
        // reviewParams comes from the post's params JSON and is what every click handler reads
        // afterwards.
        reviewParams = JsonHelper.INSTANCE.fromJson(BookReviewParameterResponse.class, post.getParams());
        bookId = reviewParams.BookReviewId;
        // The username view shows the book title, not a member name.
        username.setText(reviewParams.BookTitle);
        // time is bound with a plain findViewById, so a layout without that view leaves it null.
        if (time != null) {
            time.setText(g_2.P(getContext(), post.getEntryDate()));
        }
        ((GlideRequests) Glide.with(bookIcon)).load(post.getSmallImageUrl())
                .override((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .into(bookIcon);

        // The title is the has_anew_review string, a space, then the book title in the
        // orange_button colour.
        SpannableStringBuilder panString = new SpannableStringBuilder(getResources().getString(R.string.has_anew_review));
        panString.append(" ");
        panString.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), reviewParams.BookTitle));
        title.setText(panString);

        subTitle.setText(reviewParams.ReviewText);
        // The same count goes into the text and both toggle texts, so checking or unchecking the
        // button keeps showing it. For example, 4 comments gives "4" in every state.
        commentsCount.setText(String.valueOf(post.getComments().size()));
        commentsCount.setTextOn(String.valueOf(post.getComments().size()));
        commentsCount.setTextOff(String.valueOf(post.getComments().size()));

        // In the feed (hideComments false) the review is cut to three lines with a trailing
        // ellipsis. Otherwise the full text stays and the read-full-review button becomes visible.
        if (!hideComments) {
            subTitle.setMaxLines(3);
            subTitle.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            btnReadFullReview.setVisibility(View.VISIBLE);
        }

        // Blurred reviews show the overlay image and message. The subtitle's height is only known
        // at the first draw, so a pre-draw listener caps it then.
        if (reviewParams.isBlurred()) {
            subTitle.setVisibility(View.VISIBLE);
            review_blur.setVisibility(View.VISIBLE);
            blurMessageTextView.setVisibility(View.VISIBLE);
            subTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the cap run once per bind instead of on
                    // every frame.
                    subTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The subtitle only shrinks. For example, a 400px subtitle under a 250px
                    // overlay gets max height 250, and a 200px one is left alone.
                    if (subTitle.getHeight() > review_blur.getHeight()) {
                        subTitle.setMaxHeight(review_blur.getHeight());
                    }
                    // Returning true lets the current frame draw.
                    return true;
                }
            });
        } else {
            subTitle.setVisibility(View.VISIBLE);
            review_blur.setVisibility(View.GONE);
            // INVISIBLE hides the message but keeps its space, while GONE removes the overlay from
            // layout.
            blurMessageTextView.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick
    public void userThumbnailClicked() {
        // This handler, usernameClicked and titleClicked all open the book by reviewParams.BookId.
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(reviewParams.BookId), false);
    }

    @OnClick
    public void usernameClicked() {
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(reviewParams.BookId), false);
    }

    @OnClick
    public void titleClicked() {
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(reviewParams.BookId), false);
    }

    @OnClick
    public void commentsClicked() {
        // The whole post travels as the EXTRA_BELLADOR_ITEM extra, so SinglePostResponse must be
        // storable in an Intent.
        Intent intent = new Intent(getContext(), SingleAbjjadyahActivity.class);
        intent.putExtra("EXTRA_BELLADOR_ITEM", post);
        getContext().startActivity(intent);
    }
}
