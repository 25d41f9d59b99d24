/*
 * Feed item for a post saying a member added an author. bindPost runs the base bind, parses the
 * post's params JSON into authorParameter, loads the author image, fills the title and name, and
 * hides the follow control. Every click handler reads authorParameter, so bindPost must run first:
 * the image and name open the writer page by AuthorId, and the thumbnail and username open the
 * profile for MemberId.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.MemberAddedAuthorParameterResponse;

import app.json.JsonHelper;

import glide.GlideRequests;

import app.book.navigation.AppNavigator;

public class BelladorAddAuthorItemView extends BelladorItemViewGeneric<SinglePostResponse> {

    /**
     * Null until bindPost; each click handler dereferences it.
     */
    public MemberAddedAuthorParameterResponse authorParameter;

    @BindView(R.id.image)
    ImageView bookImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView authorName;

    @BindView(R.id.follow)
    TextView follow;

    public BelladorAddAuthorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BelladorAddAuthorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelladorAddAuthorItemView(Context context) {
        super(context);
    }

    public final void bindPost(SinglePostResponse post, boolean isForReader) {
        super.bind(post, isForReader);

        String params = post.getParams();
        // Replaced on every bind, so clicks always use the ids of the latest post.
        authorParameter = JsonHelper.gson.fromJson(MemberAddedAuthorParameterResponse.class, params);

        ((GlideRequests) Glide.with(bookImage))
                .v(authorParameter.AuthorImageQualifiedUrl)
                .a0((int) getResources().getDimension(R.dimen.newsfeed_book_width), (int) getResources().getDimension(R.dimen.newsfeed_book_height))
                .V()
                .Y(R.drawable.bellador_placeholder_author)
                .b0(R.drawable.bellador_placeholder_author)
                .J(bookImage);

        title.setText(resources.getString(R.string.added_author));
        authorName.setText(authorParameter.AuthorName);

        // INVISIBLE rather than GONE, so the follow view keeps its space and the layout does not
        // shift.
        follow.setVisibility(View.INVISIBLE);
    }

    @OnClick
    public void authorImageClicked() {
        // Same target as authorClicked; AuthorId is passed as its decimal string.
        AppNavigator.openWriterPageById(getContext(), String.valueOf(authorParameter.AuthorId));
    }

    @OnClick
    public void authorClicked() {
        AppNavigator.openWriterPageById(getContext(), String.valueOf(authorParameter.AuthorId));
    }

    @OnClick
    public void userThumbnailClicked() {
        // Opens the profile for MemberId from the params, not the writer page.
        AppNavigator.openProfile(authorParameter.MemberId, getContext());
    }

    @OnClick
    public void usernameClicked() {
        AppNavigator.openProfile(authorParameter.MemberId, getContext());
    }

}
