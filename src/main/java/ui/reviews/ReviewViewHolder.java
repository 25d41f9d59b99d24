/*
 * Binds a user review's comment and like controls into a review item row. Each bind method writes
 * a count into a text view, attaches a UserReviewClickListener that sends clicks back to the
 * owning ReviewsAdapter, and then builds the container's accessibility description from that text
 * plus a localized word. Because the description reads the text back, the setText call has to come
 * first.
 */
package ui.reviews;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ReviewItemBinding;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final ReviewsAdapter adapter;
    public final ReviewItemBinding binding;

    public ReviewViewHolder(ReviewsAdapter adapter, ReviewItemBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bindComments(UserReviewsModel userReview) {
        Intrinsics.checkNotNullParameter(userReview, "userReview");
        ReviewItemBinding binding = this.binding;
        ((HelveticaTextView) binding.authorView).setText(String.valueOf(userReview.getCommentsCount()));
        // Click type 2 hands the review to the adapter's commentListener.
        binding.ratingContainer.setOnClickListener(new UserReviewClickListener(adapter, userReview, 2));
        CharSequence text = ((HelveticaTextView) binding.authorView).getText();
        String string = binding.ratingContainer.getContext().getString(R.string.comment);
        // Joins the count and the localized comment word with a space, for example "5" followed by
        // that word.
        binding.ratingContainer.setContentDescription(((Object) text) + " " + string);
    }

    public final void bindLikes(UserReviewsModel userReview) {
        Intrinsics.checkNotNullParameter(userReview, "userReview");
        ReviewItemBinding binding = this.binding;
        ((HelveticaTextView) binding.dateView).setText(String.valueOf(userReview.getLikesCount()));
        // The icon follows the model's like state: liked_icon when the member likes the review,
        // like_icon otherwise.
        if (userReview.isMemberLikesReview()) {
            ((AppCompatImageView) binding.badgeView).setImageResource(R.drawable.liked_icon);
        } else {
            ((AppCompatImageView) binding.badgeView).setImageResource(R.drawable.like_icon);
        }
        // The two-argument constructor selects the like toggle, which calls likeReview or
        // unlikeReview on the adapter and then notifies its likeListener.
        binding.infoContainer.setOnClickListener(new UserReviewClickListener(userReview, adapter));
        CharSequence text = ((HelveticaTextView) binding.dateView).getText();
        String string = binding.infoContainer.getContext().getString(R.string.like);
        binding.infoContainer.setContentDescription(((Object) text) + " " + string);
    }
}
