/*
 * Backs a RecyclerView list of user reviews. setReviews replaces the list and the display mode,
 * onCreateViewHolder builds a ReviewItemBinding from the row layout, and bindReview fills a row
 * from the review at its position. likeReview, unlikeReview and updateComments change one model in
 * the shared reviews list in place, then notify that row with a string payload. The payload-aware
 * onBindViewHolder then rebinds only the like or comments part through the holder. The
 * showQuoteStyle flag applies to every row and switches the body between plain text and text
 * framed by quote icons.
 */
package ui.reviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ReviewItemBinding;
import app.runtime.DispatchingLambda;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel;
import com.willy.ratingbar.BaseRatingBar;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;
import glide.GlideRequests;
import com.bumptech.glide.util.Executors;
import helpers.ComponentHelper;
import push.BitmapTarget;
import kotlin.text.StringsKt;
import inflation.BindingUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReviewsAdapter extends RecyclerView.Adapter {
    // Payload for a partial rebind of the like count
    public final String likePayload;
    /**
     * Set by setReviews together with the list and read on every full bind, so visible rows follow
     * a change only after they are rebound.
     */
    public boolean showQuoteStyle;
    // Payload for a partial rebind of the comments count
    public final String commentsPayload;
    /**
     * Public one-argument callback slots for the owner to assign.
     */
    public Function1 commentListener;
    public Function1 optionsListener;
    public Function1 likeListener;
    public Function1 unlikeListener;
    /**
     * Rows are read from this list by position. setReviews replaces it, while the like and comment
     * methods edit its models in place and keep its order.
     */
    public ArrayList reviews;

    public ReviewsAdapter() {
        this.likePayload = "updateLikeCount";
        this.commentsPayload = "updateCommentsCount";
        ArrayList arrayList = new ArrayList();
        this.reviews = arrayList;
    }

    /**
     * Finds the first review whose id matches by a linear scan, leaving index at -1 if none does.
     * An unknown id changes nothing and notifies nothing.
     */
    public final void unlikeReview(long reviewId) {
        Iterator iterator = this.reviews.iterator();
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (((UserReviewsModel) iterator.next()).getReviewId() == reviewId) {
                    break;
                }
                ++index;
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            UserReviewsModel review = (UserReviewsModel) this.reviews.get(index);
            // Only a review the member currently likes is changed, so a repeated unlike cannot
            // lower the count twice.
            if (!review.isMemberLikesReview()) {
                return;
            }
            // A null count is read as 0 and the result is clamped at 0: 3 becomes 2, while null or
            // 0 becomes 0.
            Integer likesCount = review.getLikesCount();
            int count = 0;
            if (likesCount != null) {
                count = likesCount.intValue();
            }
            int newCount = Math.max(count - 1, 0);
            review.setLikesCount(Integer.valueOf(newCount));
            review.setMemberLikesReview(false);
            // The payload lets the payload-aware onBindViewHolder refresh only the like views
            // instead of the whole row.
            this.notifyItemChanged(index, this.likePayload);
        }
    }

    /**
     * Uses the same first-match scan as unlikeReview, and a missing id does nothing.
     */
    public final void likeReview(long reviewId) {
        Iterator iterator = this.reviews.iterator();
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (((UserReviewsModel) iterator.next()).getReviewId() == reviewId) {
                    break;
                }
                ++index;
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            UserReviewsModel review = (UserReviewsModel) this.reviews.get(index);
            // An already-liked review is left alone, so a duplicate like does not add twice.
            if (review.isMemberLikesReview()) {
                return;
            }
            // A null count is read as 0, so null becomes 1 and 4 becomes 5. There is no upper
            // clamp.
            Integer likesCount = review.getLikesCount();
            int count = 0;
            if (likesCount != null) {
                count = likesCount.intValue();
            }
            review.setLikesCount(Integer.valueOf(count + 1));
            review.setMemberLikesReview(true);
            this.notifyItemChanged(index, this.likePayload);
        }
    }

    /**
     * Does a full bind of one row. It fills the text, rating, avatar and the quoted or plain body
     * from the model at position, then handles the blur overlay, body and action visibility,
     * likes, comments, click listeners and divider. position must be a valid index into reviews.
     */
    public final void bindReview(ReviewViewHolder holder, int position) {
        String blurredText;
        UserReviewsModel review = (UserReviewsModel) this.reviews.get(position);
        ReviewItemBinding binding = holder.binding;
        Context context = ((FrameLayout) binding.root).getContext();
        BaseRatingBar rating = (BaseRatingBar) binding.ratingBar;
        ReviewsAdapter reviewsAdapter = holder.adapter;
        // The rating bar call receives the inverse of showQuoteStyle.
        com.bumptech.glide.g_2.O0(rating, !reviewsAdapter.showQuoteStyle);
        String userAvatar = review.getUserAvatar();
        // The Glide request for the avatar URL starts only when a context exists. Its BitmapTarget
        // wraps this lambda, which is built over the row's binding.
        DispatchingLambda lambda = new DispatchingLambda(binding, 22);
        if (context != null) {
            com.bumptech.glide.m_2 request = ((GlideRequests) Glide.with(context)).d().Q(userAvatar);
            request.K(new BitmapTarget(1, lambda), null, request, Executors.mainThreadExecutor());
        }
        HelveticaTextView footerLabel = (HelveticaTextView) binding.footerLabel;
        String userName = review.getUserName();
        footerLabel.setText(userName);
        HelveticaTextView ratingLabel = (HelveticaTextView) binding.ratingLabel;
        String reviewDate = review.getReviewDate();
        ratingLabel.setText(reviewDate);
        rating.setRating(review.getUserRating());
        boolean quoteStyle = reviewsAdapter.showQuoteStyle;
        TextView reviewText = binding.bodyView;
        LinearLayout ratingContainer = binding.ratingContainer;
        if (quoteStyle) {
            HelveticaTextView quotedText = (HelveticaTextView) reviewText;
            String userReview = review.getUserReview();
            // A null review body becomes empty, so the quoted text is then eight spaces with an
            // icon on the first and on the last.
            String reviewBody = userReview == null ? "" : userReview;
            // The padding spaces at both ends are replaced by quote icons
            SpannableStringBuilder spannableText = new SpannableStringBuilder(ComponentHelper.concat("    ", reviewBody, "    "));
            // ImageSpan alignment 2 is ALIGN_CENTER, which exists only from Android 10 (Q). Older
            // versions fall back to 0, ALIGN_BOTTOM.
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 2 : 0;
            Drawable quoteTopIcon = ContextCompat.getDrawable(context, R.drawable.ic_quote_top);
            if (quoteTopIcon != null) {
                // ImageSpan draws the drawable at its bounds, so the bounds are set to the
                // intrinsic size before wrapping it.
                quoteTopIcon.setBounds(0, 0, quoteTopIcon.getIntrinsicWidth(), quoteTopIcon.getIntrinsicHeight());
                ImageSpan imageSpanTop = new ImageSpan(quoteTopIcon, flag);
                // The span covers the first padding space, and 0x21 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For the body "Great" the text is "    Great
                // " with length 13, so the top icon sits on index 0 and the bottom icon on index
                // 12.
                spannableText.setSpan(imageSpanTop, 0, 1, 0x21);
            }
            Drawable quoteBottomIcon = ContextCompat.getDrawable(context, R.drawable.ic_quote_icon);
            if (quoteBottomIcon != null) {
                quoteBottomIcon.setBounds(0, 0, quoteBottomIcon.getIntrinsicWidth(), quoteBottomIcon.getIntrinsicHeight());
                // The bottom icon always uses alignment 0, whatever the Android version.
                ImageSpan imageSpanBottom = new ImageSpan(quoteBottomIcon, 0);
                spannableText.setSpan(imageSpanBottom, spannableText.length() - 1, spannableText.length(), 0x21);
            }
            quotedText.setText(spannableText);
            com.bumptech.glide.g_2.Y(ratingContainer);
        } else {
            com.bumptech.glide.g_2.N0(ratingContainer);
            HelveticaTextView reviewDescriptionText = (HelveticaTextView) reviewText;
            String userReview = review.getUserReview();
            reviewDescriptionText.setText(userReview);
        }
        // In blurred mode the blurred text, or an empty string if it is null, is handed to an
        // ImageBlurPreDrawListener. That listener runs before the body view's next draw, after
        // layout has run.
        if (review.isBlurredReview()) {
            HelveticaTextView reviewDescriptionText = (HelveticaTextView) reviewText;
            com.bumptech.glide.g_2.N0(reviewDescriptionText);
            ImageView blurredDescriptionImage = binding.avatarImage;
            com.bumptech.glide.g_2.N0(blurredDescriptionImage);
            View blurredDescriptionText = binding.titleView;
            HelveticaTextView blurredReviewDescriptionText = (HelveticaTextView) blurredDescriptionText;
            com.bumptech.glide.g_2.N0(blurredReviewDescriptionText);
            String blurredReview = review.getBlurredReview();
            if (blurredReview != null) {
                blurredText = blurredReview;
            } else {
                blurredText = "";
            }
            ViewTreeObserver observer = reviewDescriptionText.getViewTreeObserver();
            // The listener receives the blurred image view, the body view and the holder. A new
            // listener is registered on every bind of a blurred review.
            ImageBlurPreDrawListener listener = new ImageBlurPreDrawListener(blurredDescriptionImage, reviewDescriptionText, holder, blurredText);
            observer.addOnPreDrawListener(listener);
        } else {
            HelveticaTextView reviewDescriptionText = (HelveticaTextView) reviewText;
            com.bumptech.glide.g_2.N0(reviewDescriptionText);
            ImageView blurredDescriptionImage = binding.avatarImage;
            com.bumptech.glide.g_2.Y(blurredDescriptionImage);
            View blurredDescriptionText = binding.titleView;
            HelveticaTextView blurredReviewDescriptionText = (HelveticaTextView) blurredDescriptionText;
            com.bumptech.glide.g_2.Y(blurredReviewDescriptionText);
        }
        // This check runs after the blur branch and acts again on the body view, together with the
        // action container. Text that is null or only whitespace counts as blank.
        String userReview = review.getUserReview();
        if (userReview != null && !StringsKt.isBlank(userReview)) {
            HelveticaTextView reviewDescriptionText = (HelveticaTextView) reviewText;
            com.bumptech.glide.g_2.N0(reviewDescriptionText);
            LinearLayout optionsContainer = binding.actionContainer;
            com.bumptech.glide.g_2.N0(optionsContainer);
        } else {
            HelveticaTextView reviewDescriptionText = (HelveticaTextView) reviewText;
            com.bumptech.glide.g_2.Y(reviewDescriptionText);
            LinearLayout optionsContainer = binding.actionContainer;
            com.bumptech.glide.g_2.Y(optionsContainer);
        }
        // Like and comment views are bound through the same holder methods the payload path uses,
        // so partial and full binds agree.
        holder.bindLikes(review);
        holder.bindComments(review);
        AppCompatImageView optionsIcon = (AppCompatImageView) binding.actionIcon;
        // Both listeners hold the adapter and the review. The trailing 0 or 1 tells the options
        // icon apart from the profile container.
        optionsIcon.setOnClickListener(new UserReviewClickListener(reviewsAdapter, review, 0));
        // The icon has no text, so its content description comes from the options string for
        // accessibility services.
        optionsIcon.setContentDescription(context.getString(R.string.options));
        LinearLayout userProfileContainer = (LinearLayout) binding.footerView;
        userProfileContainer.setOnClickListener(new UserReviewClickListener(reviewsAdapter, review, 1));
        View dividerView = binding.dividerView;
        // Only the last row passes false. With 3 reviews the last index is 2, so row 2 passes
        // false and rows 0 and 1 pass true.
        com.bumptech.glide.g_2.O0(dividerView, holder.getBindingAdapterPosition() != CollectionsKt.getLastIndex(reviewsAdapter.reviews));
    }

    /** A like added elsewhere (the all-reviews screen): the same as likeReview. */
    public final void addLike(long reviewId) {
        likeReview(reviewId);
    }

    /** A like removed elsewhere: the same as unlikeReview. */
    public final void removeLike(long reviewId) {
        unlikeReview(reviewId);
    }

    /**
     * Replaces the whole list and the quote mode together, then redraws every row.
     */
    public final void setReviews(List reviews, boolean quoteStyle) {
        this.showQuoteStyle = quoteStyle;
        // toMutableList copies into a new ArrayList, so later changes to the caller's list itself
        // are not seen here. The model objects are still shared with the caller.
        this.reviews = (ArrayList) CollectionsKt.toMutableList(reviews);
        // showQuoteStyle is assigned before this, so every rebind uses the new mode.
        this.notifyDataSetChanged();
    }

    /**
     * A null comments list leaves every row unchanged. Otherwise the first review with the same id
     * receives the count and the list.
     */
    public final void updateComments(UserReviewsModel review, ArrayList comments) {
        if (comments == null) {
            return;
        }
        Iterator iterator = this.reviews.iterator();
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (((UserReviewsModel) iterator.next()).getReviewId() == review.getReviewId()) {
                    break;
                }
                ++index;
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            ((UserReviewsModel) this.reviews.get(index)).setCommentsCount(comments.size());
            ((UserReviewsModel) this.reviews.get(index)).setComments(comments);
            // Only the comments views rebind, through bindComments in the payload path.
            this.notifyItemChanged(index, this.commentsPayload);
        }
    }

    @Override
    public final int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReview((ReviewViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from user_reviews_rv_layout without attaching it to parent, because
        // RecyclerView attaches row views itself.
        View view = BindingUtils.inflate(parent, R.layout.user_reviews_rv_layout, parent, false);
        // Each required child is looked up in turn, and id always holds the id being checked. If
        // one is missing, the chain falls through with id naming that view.
        int id = R.id.blurredReviewDescriptionImage;
        ImageView blurredReviewDescriptionImage = (ImageView) com.bumptech.glide.e_2.A(id, view);
        if (blurredReviewDescriptionImage == null) {
        } else {
            id = R.id.blurredReviewDescriptionText;
            HelveticaTextView blurredReviewDescriptionText = (HelveticaTextView) com.bumptech.glide.e_2.A(id, view);
            if (blurredReviewDescriptionText == null) {
            } else {
                id = R.id.commentContainer;
                LinearLayout commentContainer = (LinearLayout) com.bumptech.glide.e_2.A(id, view);
                if (commentContainer == null) {
                } else {
                    id = R.id.commentCountText;
                    HelveticaTextView commentCountText = (HelveticaTextView) com.bumptech.glide.e_2.A(id, view);
                    if (commentCountText == null) {
                    } else {
                        id = R.id.iconComment;
                        // The comment icon must be present, but it is only checked and not passed
                        // into the binding.
                        if ((AppCompatImageView) com.bumptech.glide.e_2.A(id, view) == null) {
                        } else {
                            id = R.id.iconLike;
                            AppCompatImageView iconLike = (AppCompatImageView) com.bumptech.glide.e_2.A(id, view);
                            if (iconLike == null) {
                            } else {
                                id = R.id.imageProfile;
                                BelladorCircularImageView imageProfile = (BelladorCircularImageView) com.bumptech.glide.e_2.A(id, view);
                                if (imageProfile == null) {
                                } else {
                                    id = R.id.likeContainer;
                                    LinearLayout likeContainer = (LinearLayout) com.bumptech.glide.e_2.A(id, view);
                                    if (likeContainer == null) {
                                    } else {
                                        id = R.id.likeCountText;
                                        HelveticaTextView likeCountText = (HelveticaTextView) com.bumptech.glide.e_2.A(id, view);
                                        if (likeCountText == null) {
                                        } else {
                                            id = R.id.optionsContainer;
                                            LinearLayout optionsContainer = (LinearLayout) com.bumptech.glide.e_2.A(id, view);
                                            if (optionsContainer == null) {
                                            } else {
                                                id = R.id.optionsIcon;
                                                AppCompatImageView optionsIcon = (AppCompatImageView) com.bumptech.glide.e_2.A(id, view);
                                                if (optionsIcon == null) {
                                                } else {
                                                    id = R.id.rating;
                                                    BaseRatingBar bookRating = (BaseRatingBar) com.bumptech.glide.e_2.A(id, view);
                                                    if (bookRating == null) {
                                                    } else {
                                                        id = R.id.reviewDateText;
                                                        HelveticaTextView reviewDateText = (HelveticaTextView) com.bumptech.glide.e_2.A(id, view);
                                                        if (reviewDateText == null) {
                                                        } else {
                                                            id = R.id.reviewDescriptionText;
                                                            HelveticaTextView reviewDescriptionText = (HelveticaTextView) com.bumptech.glide.e_2.A(id, view);
                                                            if (reviewDescriptionText == null) {
                                                            } else {
                                                                id = R.id.separator;
                                                                View separator = com.bumptech.glide.e_2.A(id, view);
                                                                if (separator == null) {
                                                                } else {
                                                                    id = R.id.userProfileContainer;
                                                                    LinearLayout userProfileContainer = (LinearLayout) com.bumptech.glide.e_2.A(id, view);
                                                                    if (userProfileContainer == null) {
                                                                    } else {
                                                                        id = R.id.usernameText;
                                                                        HelveticaTextView usernameText = (HelveticaTextView) com.bumptech.glide.e_2.A(id, view);
                                                                        if (usernameText != null) {
                                                                            // The binding is built only when all seventeen
                                                                            // lookups succeed. It receives the root, cast to
                                                                            // FrameLayout, plus sixteen of the found views.
                                                                            ReviewItemBinding binding = new ReviewItemBinding((FrameLayout) view, blurredReviewDescriptionImage, blurredReviewDescriptionText, commentContainer, commentCountText, iconLike, imageProfile, likeContainer, likeCountText, optionsContainer, optionsIcon, bookRating, reviewDateText, reviewDescriptionText, separator, userProfileContainer, usernameText);
                                                                            return new ReviewViewHolder(this, binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // id, for example the full name of R.id.rating when the rating bar is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Each matching payload is applied. If a row has both the like and the comments
     * payload queued, both are rebound. An empty payload list, or any other payload,
     * triggers a full bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView may merge the payloads of several notifyItemChanged calls on one row into
        // this list, so the two payloads are checked separately.
        ReviewViewHolder reviewHolder = (ReviewViewHolder) holder;
        if (payloads.contains(this.likePayload)) {
            reviewHolder.bindLikes((UserReviewsModel) this.reviews.get(position));
        }
        if (payloads.contains(this.commentsPayload)) {
            reviewHolder.bindComments((UserReviewsModel) this.reviews.get(position));
        } else if (!payloads.contains(this.likePayload)) {
            bindReview(reviewHolder, position);
        }
    }
}
