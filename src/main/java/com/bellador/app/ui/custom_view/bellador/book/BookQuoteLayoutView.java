/*
 * Shows one quote with its text, its creator's avatar and name, the source book title, a relative
 * time and a like toggle. bindQuote stores the TopQuote, the inDetails flag and the ActionSource,
 * and the click handlers read these later. ButterKnife.bind in onFinishInflate wires the handlers
 * to the child views. The handlers open the book, a profile, the report menu or the details
 * screen, or they post a like and pass the reply to LikeCallback. Every handler dereferences
 * topQuote, so bindQuote must succeed before any click arrives.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.ui.activities.book.BookDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import com.google.gson.internal.f_2;

import app.parcel.ActionSource;

import glide.GlideRequest;
import glide.GlideRequests;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;

import app.base.RtlBaseActivity;
import app.book.navigation.AppNavigator;
import app.network.ApiFactory;
import app.util.InstrumentUtils;
import app.util5.AppUtils;

import java.util.ArrayList;

/**
 * Book QUOTE view item design
 */
public class BookQuoteLayoutView extends LinearLayout {
    @BindView(R.id.BookQuoteLayoutView_quote)
    TextView quote;
    @BindView(R.id.author_image)
    ImageView authorImage;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.BookQuoteLayoutView_like)
    AppCompatToggleButton likeView;
    // the quote data
    public TopQuote topQuote;
    // where this view was launched
    public boolean inDetails;
    /**
     * Passed to AppNavigator.launchAction when the book name is clicked.
     */
    public ActionSource navigator;

    public BookQuoteLayoutView(Context context) {
        super(context);
    }

    public BookQuoteLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookQuoteLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * A null item returns at once, so the view keeps whatever quote and flags it showed before.
     */
    public final void bindQuote(TopQuote item, boolean inDetails, ActionSource navigator) {
        if (item == null)
            return;
        this.topQuote = item;
        this.inDetails = inDetails;
        this.navigator =  navigator;
        quote.setText(item.getQuoteText());
        // With a creator, the profile image is loaded at the user_image_circular dimension for
        // both width and height, then circle-cropped.
        if (item.getCreatedBy() != null) {
            ((GlideRequests) Glide.with(authorImage))
                    .load(item.getCreatedBy().getProfileImageUrl())
                    .override((int) getContext().getResources().getDimension(R.dimen.user_image_circular), (int) getContext().getResources().getDimension(R.dimen.user_image_circular))
                    .circleCrop()
                    .dontAnimate()
                    .into(authorImage);

            authorName.setText(item.getCreatedBy().getName());
        } else {
            ((GlideRequest) ((GlideRequests) Glide.with(authorImage))
                    .asDrawable()
                    .fitCenter())
                    .override((int) getContext().getResources().getDimension(R.dimen.user_image_circular), (int) getContext().getResources().getDimension(R.dimen.user_image_circular))
                    .circleCrop()
                   .transform(new CircleCrop())
                    .into(authorImage);

            authorName.setText("---");
        }
        // Set only when a title exists. Otherwise bookName is cleared.
        if (item.getBookInfo() != null && !TextUtils.isEmpty(item.getBookInfo().getTitle())) {
            bookName.setText("");
            bookName.setText(R.string.from_book);
            // The title is appended after the "from book" string and a space, colored with
            // orange_button, so only the title stands out.
            bookName.append(" ");
            bookName.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), item.getBookInfo().getTitle()));
        } else {
            bookName.setText("");
        }
        time.setText(g_2.P(getContext(), item.getCreatedDate()));
        // Inside the details screen the whole quote is shown, with no line limit and no ellipsis.
        if (inDetails) {
            quote.setEllipsize(null);
            quote.setMaxLines(Integer.MAX_VALUE);
        }

        // The like state comes from the server flag on the quote, and updateLikeState reads the
        // count from topQuote, which was set above.
        updateLikeState(item.getMemberLikesQuote());
    }

    /**
     * The count is written as the normal, on and off text alike, so toggling changes only the
     * checked look and never the number. For example, a likeCount of 12 shows "12" in both states.
     */
    public final void updateLikeState(boolean isLiked) {
        //button like
        likeView.setText(topQuote.getLikeCount() + "");
        likeView.setTextOn(topQuote.getLikeCount() + "");
        likeView.setTextOff(topQuote.getLikeCount() + "");
        likeView.setChecked(isLiked);
    }


    @OnClick
    public void bookNameClicked() {
        if (topQuote.getBookInfo() == null)
            return;
        // The book id is turned into a string by concatenation, so a missing book returns early
        // above instead of failing here.
        AppNavigator.launchAction(getContext(), navigator, topQuote.getBookInfo().getBookId() + "", false);
    }

    @OnClick
    public void like() {
        ArrayList entries = OnboardingBlocks.blocks;
        UserSessionManager sessionManager = UserSessionManager.instance;
        // When the f_2.w check returns true, the like is not sent and the toggle stays enabled.
        if (f_2.w(7, false, null, null, null)) {
            return;
        }
        // The toggle is disabled before the request is queued, so further taps send nothing while
        // it stays disabled.
        likeView.setEnabled(false);
        ApiFactory.getDefaultApi(getContext()).addLike(new AddLikeToPostRequest(topQuote.getId(),
                AddLikeToPostRequest.LIKE_TYPE.QUOTE)).enqueue(new LikeCallback(this, 0));
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for inflation to finish so that the child views already exist for
        // ButterKnife to find.
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void onMoreIcon() {
        // Without a creator the reported user id is 0, so the quote can still be reported. The
        // context must resolve to an RtlBaseActivity.
        InstrumentUtils.showReportAbuseMenu((RtlBaseActivity) app.util4.AppUtils.asActivity(getContext()), topQuote.getId(),
                topQuote.getCreatedBy() == null ? 0L : topQuote.getCreatedBy().getId(),
                ReportAbuseTypes.quote, topQuote.getQuoteText());
    }


    @OnClick
    public void userImageClicked() {
        // Without a creator there is no profile to open, so the tap is ignored.
        if (topQuote.getCreatedBy() == null)
            return;
        AppNavigator.openProfile(topQuote.getCreatedBy().getId(), getContext());
    }

    @OnClick
    public void userNameClicked() {
        // Same rule as userImageClicked: a quote with no creator gives no profile target.
        if (topQuote.getCreatedBy() == null)
            return;
        AppNavigator.openProfile(topQuote.getCreatedBy().getId(), getContext());
    }

    @OnClick
    public void share() {
    }

    @OnClick
    public void viewClicked() {
        // Inside the details screen, a tap must not open that same screen again.
        if (inDetails)
            return;
        Intent intent = new Intent(getContext(), BookDetailsActivity.class);
        // Quotes send EXTRA_TYPE 1, while BookReviewItemView sends 0 for a review and 2 for its
        // comments.
        intent.putExtra("EXTRA_TYPE", 1);
        intent.putExtra("EXTRA_ITEM", topQuote);
        getContext().startActivity(intent);
    }
}
