/*
 * Custom row view that shows one reader: a circular avatar loaded with Glide, the user name, a
 * book-count line and a follow icon. ButterKnife fills the view fields once inflation ends. bind
 * then stores the user id and fills the widgets. The two click handlers read that stored state:
 * username opens the profile for userId, and followClicked picks the follow icon from isFollowing.
 * bind must run after onFinishInflate, because the fields are null until then.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bumptech.glide.Glide;

import glide.GlideRequests;
import glide.LoggingRequestListener;

import app.book.navigation.AppNavigator;

public class ProfileFollowingReadersItemView extends RelativeLayout {


    @BindView(R.id.icon)
    ImageView image;

    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.username)
    TextView username;

    public boolean isFollowing;
    public long userId;

    @BindView(R.id.numberOfBooks)
    TextView numberOfBooks;

    public ProfileFollowingReadersItemView(Context context) {
        super(context);
    }

    public ProfileFollowingReadersItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileFollowingReadersItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here, not in the constructors, because the child views exist only once
        // the layout's children are inflated.
        ButterKnife.bind(this, this);
    }

    public final void bind(long userId,String userImage,String userName) {
        this.userId=userId;
        // The hidden icon and the false flag are reset on every call, so nothing from an earlier
        // bind on this view carries over.
        follow.setVisibility(INVISIBLE);
        isFollowing=false;

        // Width and height both come from user_image_circular, truncated from float pixels to int.
        // The same author placeholder is shown while loading and on error, so a failed load looks
        // the same as having no picture.
        LoggingRequestListener listener = new LoggingRequestListener();
        ((GlideRequests) Glide.with(image)).load(userImage)
                .override((int) getResources().getDimension(R.dimen.user_image_circular), (int) getResources().getDimension(R.dimen.user_image_circular))
                .circleCrop()
                .placeholder(R.drawable.bellador_placeholder_author)
                .error(R.drawable.bellador_placeholder_author)
                .listener(listener)
                .into(image);


        username.setText(userName);
        // The count passed is always 0, so this line shows the book_count format filled with zero.
        numberOfBooks.setText(String.format(getResources().getString(R.string.book_count), 0));

    }

    @OnClick
    public void username() {
        // Uses the id from the last bind, or 0 if bind has never run.
        AppNavigator.openProfile(userId, getContext());
    }

    @OnClick
    public void followClicked() {

        // isFollowing is not changed here, so the icon depends only on the current flag. With
        // false, the value bind sets, the icon becomes ic_profile_following.
        if(isFollowing){
            follow.setImageResource(R.drawable.ic_profile_follow);
        }else{
            follow.setImageResource(R.drawable.ic_profile_following);
        }
    }
}
