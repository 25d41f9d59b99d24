/*
 * Shows one author in a profile following list. bind hides the follow icon, stores the author and
 * fills the name and book count, while setting the rating text and bar to zero. followClicked is
 * wired by the generated binding class and swaps the follow icon according to the author's follow
 * flag, so bind must run first or author is null.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellador.app.R;
import com.bellador.app.model.api.response.author.AuthorResponse;

public class ProfileFollowingAuthorsItemView extends RelativeLayout {

    @BindView(R.id.icon)
    ImageView image;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.numberOfBooks)
    TextView numberOfBooks;
    @BindView(R.id.rateCount)
    TextView rateCount;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    public AuthorResponse author;

    public ProfileFollowingAuthorsItemView(Context context) {
        super(context);
    }

    public ProfileFollowingAuthorsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileFollowingAuthorsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public final void bind(AuthorResponse item) {
        follow.setVisibility(View.INVISIBLE);
        this.author = item;
        username.setText(item.getName());
        // book_count is a format string, and the author's total book count is substituted into it.
        numberOfBooks.setText(String.format(getResources().getString(R.string.book_count), item.getTotalBookCount()));

        // Formats zero with two decimals in the default locale, for example "0.00".
        rateCount.setText(String.format("%.2f", 0.0f));
        ratingBar.setRating(0);
    }

    @OnClick
    public void followClicked() {
        // The icon is chosen from the stored flag alone, and the flag is not changed, so repeated
        // clicks set the same icon.
        if (author.getMemberFollowsAuthor()){
            follow.setImageResource(R.drawable.ic_profile_follow);
        } else {
            follow.setImageResource(R.drawable.ic_profile_following);
        }
    }
}
