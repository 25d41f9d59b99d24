/*
 * Feed item for a post saying a member added a book. bindPost runs the base bind, parses params
 * into bookParameter, loads the cover, builds a title line and an author line as spannable text,
 * and hides the add-to-readings control. Click handlers read bookParameter, so bindPost must come
 * first: the image and title launch the book action, the author line opens the writer page from
 * the Authors map, and the thumbnail and username open the member's profile.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.MemberAddedBookParameterResponse;

import app.json.JsonHelper;

import glide.GlideRequests;

import app.book.navigation.AppNavigator;

import app.parcel.ActionSource;

import app.parcel.ActionSourceScreen;

import app.util5.AppUtils;

public class BelladorAddBookItemView extends BelladorItemViewGeneric<SinglePostResponse> {

    /**
     * Null until bindPost; replaced on each bind.
     */
    public MemberAddedBookParameterResponse bookParameter;

    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.author)
    TextView authorName;

    @BindView(R.id.addToMyReadings)
    TextView addToMyReadings;

    public BelladorAddBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BelladorAddBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorAddBookItemView(Context context) {
        super(context);
    }

    public final void bindPost(SinglePostResponse post, boolean isForReader) {
        super.bind(post, isForReader);

        String params = post.getParams();
        bookParameter = JsonHelper.gson.fromJson(MemberAddedBookParameterResponse.class, params);

        ((GlideRequests) Glide.with(bookImage))
                .v(bookParameter.BookImageQualifiedUrl)
                .a0((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .Y(R.drawable.bellador_placeholder_book)
                .b0(R.drawable.bellador_placeholder_book)
                .J(bookImage);

        SpannableStringBuilder ssbb = new SpannableStringBuilder();
        // The title reads the added_book string, a space, then the book title in orange_button
        // color.
        ssbb.append(resources.getString(R.string.added_book)).append(" ");

        String bName = bookParameter.BookTitle;
        ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), bName));
        title.setText(ssbb);


        // A fresh builder, so the author line shares no spans with the title.
        ssbb = new SpannableStringBuilder();
        String name = NewsFeedParamsUtils.getAuthorNameFromHashMap(bookParameter.Authors);
        // getAuthorNameFromHashMap must return non-null here. An empty name drops the written_by
        // prefix and leaves only an empty colored span; a non-empty name gives written_by, a
        // space, then the name in orange.
        if (!name.isEmpty()) {
            ssbb.append(resources.getString(R.string.written_by)).append(" ");
        }

        ssbb.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), name));
        authorName.setText(ssbb);

        // INVISIBLE keeps the control's space in the layout.
        addToMyReadings.setVisibility(View.INVISIBLE);
    }

    @OnClick
    public void bookImageClicked() {
        // The source names the abjjadyat screen with its other two values null; BookId is passed
        // as a string.
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(bookParameter.BookId), false);
    }

    @OnClick
    public void bookNameClicked() {
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), String.valueOf(bookParameter.BookId), false);

    }

    @OnClick
    public void authorNameClicked() {
        // The id comes from the same Authors map as the displayed name.
        AppNavigator.openWriterPageById(getContext(), String.valueOf(NewsFeedParamsUtils.getAuthorIdFromHashMap(bookParameter.Authors)));
    }

    @OnClick
    public void userThumbnailClicked() {
        AppNavigator.openProfile(bookParameter.MemberId, getContext());
    }

    @OnClick
    public void usernameClicked() {
        AppNavigator.openProfile(bookParameter.MemberId, getContext());
    }

}
