/*
 * LinearLayout that shows a comment: the commenter's avatar cropped to a circle, their name, the
 * comment time and the comment text. ButterKnife binds the children after inflation. bindComment
 * fills them from a CommentsResponseParcel and keeps that parcel, so taps on the avatar or the
 * name can open the commenter's profile through AppNavigator.
 */
package com.bellador.app.ui.custom_view.bellador.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;

import glide.GlideRequests;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.book.navigation.AppNavigator;

public class CommentItemView extends LinearLayout {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;

    /**
     * The last non-null comment passed to bindComment; a null argument leaves it unchanged.
     */
    public CommentsResponseParcel comment;

    public CommentItemView(Context context) {
        super(context);
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this, this);
    }

    public final void bindComment(final CommentsResponseParcel comment) {

        // The layout request comes before the null check, so even a null comment triggers a
        // relayout.
        requestLayout();

        // On null, the views keep showing whatever comment was bound before.
        if (comment == null) return;

        this.comment = comment;

        ((GlideRequests) Glide.with(this.image)).loadString(comment.getCommenter().getProfileImageUrl())
                .override((int) getResources().getDimension(R.dimen.comment_user_image),
                        (int) getResources().getDimension(R.dimen.comment_user_image))
                .U().Y(R.drawable.bellador_placeholder_author)
                .b0(R.drawable.bellador_placeholder_author)
                .x(new CircleCrop())
                .into(this.image);

        this.name.setText(comment.getCommenter().getName());
        this.time.setText(g_2.P(this.getContext(),comment.getCommentDate()));
        this.text.setText(comment.getCommentText());

    }

    @OnClick
    public void imageClicked() {
        Context context = getContext();
        // Both the avatar and the name open the commenter's profile by id, so bindComment must
        // have received a non-null comment before a tap.
        AppNavigator.openProfile(comment.getCommenter().getId(),context);
    }

    @OnClick
    public void nameClicked() {
        Context context = getContext();
        AppNavigator.openProfile(comment.getCommenter().getId(),context);
    }
}
