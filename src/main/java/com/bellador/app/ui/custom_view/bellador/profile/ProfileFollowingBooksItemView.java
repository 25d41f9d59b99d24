/*
 * Shows one followed book in a profile list. bind hides the follow icon, stores the book and loads
 * its cover. It then builds a subtitle from a written-by label plus the first author's name, or a
 * default string when there are no authors. Last, it shows the average rating as two-decimal text
 * and on the rating bar. followClicked is wired by the generated binding class and swaps the
 * follow icon according to the book's follow flag, so bind must have run first.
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
import com.bellador.app.model.api.response.book.BookResponse;
import com.bumptech.glide.Glide;

import glide.GlideRequests;

import app.util5.AppUtils;

public class ProfileFollowingBooksItemView extends RelativeLayout {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.rateCount)
    TextView rateCount;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.follow)
    ImageView follow;

    public BookResponse book;

    public ProfileFollowingBooksItemView(Context context) {
        super(context);
    }

    public ProfileFollowingBooksItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileFollowingBooksItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public final void bind(BookResponse item) {
        follow.setVisibility(View.INVISIBLE);
        this.book = item;
        GlideRequests glideRequests = (GlideRequests) Glide.with(image);
        // Loads the cover URL into image through the app's GlideRequests, passing the placeholder
        // drawable to b0 before J.
        glideRequests
                .loadString(item.getCoverImageUrl())
                .b0(R.drawable.bellador_placeholder_book)
                .J(image);

        title.setText(item.getTitle());
        String all_athours = "";
        // Only the first author is shown, even when there are several.
        if (item.getAuthors() != null && !item.getAuthors().isEmpty()){
            AuthorResponse selectedAuthor = item.getAuthors().get(0);
            all_athours = selectedAuthor.getName();
        } else {
            all_athours = getContext().getString(R.string.default_string);
        }

        // subTitle is cleared first. If the name is empty, the label is skipped and only the
        // append below fills it.
        subTitle.setText("");
        if(!all_athours.isEmpty()) {
            String writtenBy = getResources().getString(R.string.written_by);
            subTitle.setText(
                    AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), writtenBy), TextView.BufferType.SPANNABLE);
            subTitle.append(" ");
        }

        // The name goes after the optional label and space, so with a non-empty name the text
        // reads label, space, name, each part colored separately.
        subTitle.append(
                AppUtils.createColoredText(getResources().getColor(R.color.orange_button), all_athours)
        );

        // Uses two decimals in the default locale, so an average of 3.456 shows as "3.46".
        rateCount.setText(String.format("%.2f", item.getAverageRating()));
        ratingBar.setRating((float) item.getAverageRating());
    }

    @OnClick
    public void followClicked() {
        // Only the stored flag picks the icon, and the flag is not updated here.
        if (book.getMemberFollowsBook()){
            follow.setImageResource(R.drawable.ic_profile_follow);
        } else {
            follow.setImageResource(R.drawable.ic_profile_following);
        }
    }
}
