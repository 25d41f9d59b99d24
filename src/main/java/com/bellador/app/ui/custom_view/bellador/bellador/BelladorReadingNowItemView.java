/*
 * Shows a feed post saying a member put a book on a reading list. bindListing lets the base view
 * fill the header and counters, then parses the post's params string into listing parameters. It
 * fills the cover, a title naming the list, the book title and a 'written by' line. The parsed
 * listingParams stay on the view for the click handlers, which open the book, the writer page or
 * the member profile, so bindListing must run before any of them.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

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
import com.bellador.app.model.api.response.abjjadyah.post_kinds.BookListingParameterResponse;

import app.json.JsonHelper;

import glide.GlideRequests;

import app.book.navigation.AppNavigator;

import app.util5.AppUtils;

import com.bumptech.glide.Glide;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import helpers.ComponentHelper;

public class BelladorReadingNowItemView extends BelladorItemViewGeneric<SinglePostResponse> {


    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView subTitle;

    @BindView(R.id.written_by)
    TextView writtenBy;

    /**
     * Set by bindListing and null before the first bind.
     */
    public BookListingParameterResponse listingParams;

    public BelladorReadingNowItemView(Context context) {
        super(context);
    }

    public BelladorReadingNowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorReadingNowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void bindListing(SinglePostResponse post, boolean readOnly) {
        super.bind(post, readOnly);
        String params = post.getParams();
        listingParams = JsonHelper.gson.fromJson(BookListingParameterResponse.class, params);

        ((GlideRequests) Glide.with(bookImage)).load(listingParams.BookImageQualifiedUrl)
                .b0(R.drawable.bellador_placeholder_book)
                .Y(R.drawable.bellador_placeholder_book)
                .override((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .into(bookImage);

        String actionString;
        // Listing 0 maps to the to-read string, 1 to reading now, 2 to read, and any other value
        // to an empty title.
        switch (listingParams.Listing) {
            case 0:
                actionString = getContext().getString(R.string.newsfeed_toread);
                break;
            case 1:
                actionString = getContext().getString(R.string.reading_now);
                break;
            case 2:
                actionString = getContext().getString(R.string.newsfeed_read);
                break;
            default:
                actionString = "";
        }

        title.setText(actionString);

        subTitle.setText(listingParams.BookTitle);

        String authors = NewsFeedParamsUtils.getAuthorNameFromHashMap(listingParams.Authors);
        if (!authors.isEmpty()) {
            // The label set here is replaced below by the full builder. The line ends as the
            // 'written by' string, a space, then the authors in the orange button colour, so
            // authors 'A' read 'written by A' with 'A' coloured.
            writtenBy.setText(R.string.written_by);
            writtenBy.append(" ");
            SpannableStringBuilder textToAppend = new SpannableStringBuilder(getContext().getString(R.string.written_by));
            textToAppend.append(" ");
            textToAppend.append(AppUtils.createColoredText(resources.getColor(R.color.orange_button), authors));
            writtenBy.setText(textToAppend);
        } else {
            // With no authors the line stays empty rather than showing the label alone.
            writtenBy.setText("");
        }

		AppUtils.postDelayedUpdate(writtenBy);
    }


    @OnClick
    public void bookTitleClicked() {
        // The subtitle and the cover both launch the book with the abjjadyat source. The subtitle
        // builds its id string through ComponentHelper.buildString, while the cover uses
        // concatenation.
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), ComponentHelper.buildString(new StringBuilder(), listingParams.BookId, ""), false);
    }


    @OnClick
    public void bookImageClicked() {
        AppNavigator.launchAction(getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null), "" + listingParams.BookId, false);
    }

    @OnClick
    public void writtenByClicked() {
        // The writer id comes from the authors map, and which author is chosen depends on
        // getAuthorIdFromHashMap.
        AppNavigator.openWriterPageById(getContext(), NewsFeedParamsUtils.getAuthorIdFromHashMap(listingParams.Authors));
    }

    @OnClick
    public void usernameClicked() {
        // Both the name and the thumbnail open the profile for the listing's MemberId, not one
        // read from the base post.
        AppNavigator.openProfile(listingParams.MemberId, getContext());
    }

    @OnClick
    public void userThumbnailClicked() {
        AppNavigator.openProfile(listingParams.MemberId, getContext());
    }


}
