/*
 * Base class for feed item views that fills the parts every post shares: the author thumbnail,
 * name and entry time, plus the share, comment and like counters. Subclasses call bind from their
 * own bind methods before filling their own views. bind stores the post and the readOnly flag that
 * the click handlers later read. Views are attached in onFinishInflate, so bind can only run after
 * inflation. The like handler disables its toggle before sending, and the comment handler opens
 * the single-post screen.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.ui.activities.abjjadyah.SingleAbjjadyahActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import com.google.gson.internal.f_2;

import app.network.ApiFactory;

import java.util.ArrayList;

import glide.GlideRequests;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;

import app.util.InstrumentUtils;

import app.base.RtlBaseActivity;

import app.util4.AppUtils;

public abstract class BelladorItemViewGeneric<T> extends RelativeLayout {

    @BindView(R.id.icon)
    protected ImageView userThumbnail;
    @BindView(R.id.username)
    protected TextView username;
    @BindView(R.id.time)
    protected TextView time;


    @BindView(R.id.sharesCount)
    protected AppCompatToggleButton sharesCount;

    @BindView(R.id.commentsCount)
    protected AppCompatToggleButton commentsCount;

    @BindView(R.id.belladorCount)
    protected AppCompatToggleButton belladorCount;

    /**
     * Set by bind. comment, onMoreIcon and bellador read it, so they expect a bind first.
     */
    public SinglePostResponse post;

    public final Resources resources;

    public boolean readOnly;

    public BelladorItemViewGeneric(Context context) {
        super(context);
        resources = context.getResources();
    }

    public BelladorItemViewGeneric(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
    }

    public BelladorItemViewGeneric(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();
    }


    /**
     * The object is cast to SinglePostResponse, so any other type throws ClassCastException
     * whatever T is.
     */
    public final void bind(Object o, boolean isReadOnly) {
        this.requestLayout();

        post = (SinglePostResponse) o;
        readOnly = isReadOnly;


        final String profileThumbnailL = post.getSmallImageUrl();
        final String usernameStr = post.getName();
        final String timeStr = post.getEntryDate();

        ((GlideRequests) Glide.with(userThumbnail))
                .load(profileThumbnailL)
				.W()
                .into(userThumbnail);

        username.setText(usernameStr);
        time.setText(g_2.P(getContext(), timeStr));

        // INVISIBLE rather than GONE keeps the share toggle's space in the row.
        sharesCount.setVisibility(INVISIBLE);

        // The same count is used for the plain, checked and unchecked labels, so toggling never
        // changes the number shown. A post with 5 comments reads 5 in every state.
        commentsCount.setText(String.valueOf(post.getComments().size()));
        commentsCount.setTextOn(String.valueOf(post.getComments().size()));
        commentsCount.setTextOff(String.valueOf(post.getComments().size()));


        belladorCount.setText(String.valueOf(post.getLikeCount()));
        belladorCount.setTextOn(String.valueOf(post.getLikeCount()));
        belladorCount.setTextOff(String.valueOf(post.getLikeCount()));
        // The checked state mirrors whether the current member already likes the post, while the
        // label stays the like count.
        belladorCount.setChecked(post.getMemberLikesPost());

    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binds this view to itself once its children exist. Before this call every @BindView
        // field is null.
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void share() {
    }

    @OnClick
    public void comment() {
        // Read-only items ignore the tap. Otherwise the post and a commenting flag go to the
        // single-post activity.
        if (readOnly) return;
        Intent intent = new Intent(getContext(), SingleAbjjadyahActivity.class);
        intent.putExtra("EXTRA_BELLADOR_ITEM", post);
        intent.putExtra("EXTRA_IS_COMMENTING", true);
        getContext().startActivity(intent);
    }

    @OnClick
    public void onMoreIcon(){
        // The context must resolve to an RtlBaseActivity, or the cast throws. The menu receives
        // the post id, its root entity id, the news-feed report type and an empty string.
        InstrumentUtils.showReportAbuseMenu(((RtlBaseActivity) AppUtils.asActivity(getContext())), post.getId(), post.getRootEntityId(), ReportAbuseTypes.newsFeed, "");
    }

    @OnClick
    public void bellador() {
        // Disabled before any check to block repeat taps. It is re-enabled here only when no like
        // request is sent.
        belladorCount.setEnabled(false);
        ArrayList observers = OnboardingBlocks.blocks;
        UserSessionManager session = UserSessionManager.instance;
        if (f_2.w(7, false, null, null, null)) {
            belladorCount.setEnabled(true);
            return;
        }

        // The like is sent as a post-type like for this post's id, and LikeResultCallback receives
        // this view to handle the answer.
        AddLikeToPostRequest requestBody = new AddLikeToPostRequest(post.getId(), AddLikeToPostRequest.LIKE_TYPE.POST);
        ApiFactory.getDefaultApi(getContext())
                .addLikeToPost(requestBody)
                .enqueue(new LikeResultCallback(this));
    }
}
