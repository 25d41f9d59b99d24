/*
 * Shows a feed post in which a member rated a book, extending BelladorItemViewGeneric. bindRate
 * runs the base bind, then parses the post params into ratingParams. It loads the cover, builds a
 * title of the give string and the orange book title, builds an author subtitle, and shows the
 * rating in a read-only rating bar. The click handlers read ratingParams, so they assume bindRate
 * has already run.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.BookRatingParameterResponse;

import app.json.JsonHelper;

import glide.GlideRequests;

import app.book.navigation.AppNavigator;

import app.util5.AppUtils;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

public class BelladorBookRateItemView extends BelladorItemViewGeneric<SinglePostResponse> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;

    /**
     * Null until bindRate parses it, and every click handler reads it.
     */
    public BookRatingParameterResponse ratingParams;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    public BelladorBookRateItemView(Context context) {
        super(context);
    }

    public BelladorBookRateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorBookRateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void bindRate(SinglePostResponse post, boolean hideComments) {
        // The base bind runs before the rating-specific parsing. resources below is a field
        // inherited from the base class.
        bind(post, hideComments);
        ratingParams = JsonHelper.INSTANCE.fromJson(BookRatingParameterResponse.class, post.getParams());

        ((GlideRequests) Glide.with(image)).load(ratingParams.BookImageQualifiedUrl)
                .override((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .into(image);
        SpannableStringBuilder panString = new SpannableStringBuilder();

        Resources resources = this.resources;
        // The give string is shown in text_default_black and the book title in orange_button.
        panString.append(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), resources.getString(R.string.give)));
        panString.append(" ");
        panString.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), ratingParams.BookTitle));

        title.setText(panString);
        SpannableStringBuilder subTitleString = new SpannableStringBuilder();
        String authorName = NewsFeedParamsUtils.getAuthorNameFromHashMap(ratingParams.Authors);
        // The written_by prefix appears only when an author name exists. The orange author text is
        // appended either way and is empty without a name.
        if (!authorName.isEmpty())
            subTitleString.append(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), resources.getString(R.string.written_by))).append(" ");
        subTitleString.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), authorName));

        subTitle.setText(subTitleString);

        // As an indicator the bar only shows ratingParams.Rating and takes no touch input. Making
        // it non-focusable keeps it from taking focus.
        ratingBar.setIsIndicator(true);
        ratingBar.setFocusable(false);
        ratingBar.setFocusableInTouchMode(false);
        ratingBar.setRating(ratingParams.Rating);
    }


    @OnClick
    public void bookImageClicked() {
        // The image and the title both open the book by BookId.
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(ratingParams.BookId), false);

    }

    @OnClick
    public void subTitleClicked() {
        // The subtitle opens the writer page of the author id taken from the same Authors map as
        // the displayed name.
        AppNavigator.openWriterPageById(getContext(), NewsFeedParamsUtils.getAuthorIdFromHashMap(ratingParams.Authors));
    }

    @OnClick
    public void titleClicked() {
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(ratingParams.BookId), false);
    }


    @OnClick
    public void usernameClicked() {
        // The username and the thumbnail both open the profile of the member who rated.
        AppNavigator.openProfile(ratingParams.MemberId, getContext());
    }

    @OnClick
    public void userThumbnailClicked() {
        AppNavigator.openProfile(ratingParams.MemberId, getContext());
    }

}
