/*
 * Shows a feed post about how far a member has read a book, extending BelladorItemViewGeneric.
 * bindProgress first runs the base bind for the shared parts, then parses the post params into
 * progressParams. It loads the cover, builds a title with the bold page count and a clickable book
 * title, and builds a subtitle with a clickable author name. It also sets the progress bar to a
 * percentage of the page count. The click handlers read progressParams, so they assume
 * bindProgress has already run.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.MemberMadeProgressParameterResponse;
import com.bellador.app.ui.custom_view.other.ProgSeekBarView;

import app.json.JsonHelper;

import app.ui.listeners.BookProgressClick;

import glide.GlideRequests;

import app.book.navigation.AppNavigator;

import app.util5.AppUtils;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

public class BelladorBookProgressItemView extends BelladorItemViewGeneric<SinglePostResponse> {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;

    /**
     * Null until bindProgress parses it. bookImageClicked, usernameClicked and
     * userThumbnailClicked all read it.
     */
    public MemberMadeProgressParameterResponse progressParams;
    @BindView(R.id.progressBar)
    ProgSeekBarView progressBar;

    public BelladorBookProgressItemView(Context context) {
        super(context);
    }

    public BelladorBookProgressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorBookProgressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void bindProgress(SinglePostResponse post, boolean hideComments) {
        // The base bind runs first, then the item-specific parsing. this.resources below is a
        // field inherited from BelladorItemViewGeneric.
        bind(post, hideComments);
        progressParams = JsonHelper.INSTANCE.fromJson(MemberMadeProgressParameterResponse.class, post.getParams());

        ((GlideRequests) Glide.with(bookImage)).load(progressParams.BookImageQualifiedUrl)
                .override((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .into(bookImage);
        // The title reads: the read_till string, the page number in bold, the from string, then
        // the book title as a clickable orange span.
        SpannableStringBuilder panString = new SpannableStringBuilder();
        Resources resources = this.resources;
        panString.append(resources.getString(R.string.read_till))
                .append(" ");
        // the progress value is shown in bold
        String progressText = progressParams.Progress + "";
        SpannableString progressSpan;
        if (TextUtils.isEmpty(progressText)) {
            progressSpan = new SpannableString("");
        } else {
            progressSpan = new SpannableString(progressText);
            // The bold span covers the whole number from index 0 to its length.
            progressSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, progressSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        panString.append(progressSpan);

        panString.append(" ");
        panString.append(resources.getString(R.string.from));
        panString.append(" ");
        // The book title becomes a clickable span on the title view, with BookProgressClick index
        // 0. The author span below uses index 1.
        panString.append(AppUtils.createClickableSpan(title, progressParams.BookTitle, getResources().getColor(R.color.orange_button), new BookProgressClick(this, 0)));
        title.setText(panString);

        SpannableStringBuilder subTitleString = new SpannableStringBuilder();
        String authorNameFromHashMap = NewsFeedParamsUtils.getAuthorNameFromHashMap(progressParams.Authors);
        // The written_by prefix is only added when an author name exists. The author span is
        // appended either way and is empty when there is no name.
        if (!authorNameFromHashMap.isEmpty()) {
            subTitleString.append(getResources().getString(R.string.written_by))
                    .append(" ");
        }
        subTitleString.append(AppUtils.createClickableSpan(subTitle, authorNameFromHashMap, getResources().getColor(R.color.orange_button), new BookProgressClick(this, 1)));

        subTitle.setText(subTitleString);
        // The float cast avoids integer division. For example, Progress 50 of PageCount 200 gives
        // 0.25 × 100 = 25. With PageCount 0 the result is Infinity or NaN, which the int cast
        // turns into Integer.MAX_VALUE or 0.
        float value = ((float) progressParams.Progress / progressParams.PageCount) * 100;
        progressBar.setSeekProgress((int) value);

        progressBar.setFocusable(false);
        // A maximum of 100 matches the percentage scale of the progress value.
        progressBar.setSeekMax(100);

    }


    @OnClick
    public void bookImageClicked() {
        // Opens the book by BookId, passed as a string.
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), progressParams.BookId + "", false);
    }

    @OnClick
    public void usernameClicked() {
        // Both the username and the thumbnail open the profile of the member who made the
        // progress.
        AppNavigator.openProfile(progressParams.MemberId, getContext());
    }

    @OnClick
    public void userThumbnailClicked() {
        AppNavigator.openProfile(progressParams.MemberId, getContext());
    }

}
