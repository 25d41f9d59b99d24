/*
 * A single click listener serving four review actions chosen by clickType, each sending the
 * clicked review to callbacks on the owning ReviewsAdapter. The callback fields on the adapter are
 * optional: when one is null, a click of type 0, 1 or 2 does nothing. The two-argument constructor
 * always selects the like toggle, while the three-argument one takes the type from the caller.
 */
package ui.reviews;

import android.view.View;

import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserReviewClickListener implements View.OnClickListener {
    // Selects the review action: 0 options, 1 reviewer, 2 comments, anything else toggles the like
    public final int clickType;
    public final ReviewsAdapter owner;
    public final UserReviewsModel userReview;

    public UserReviewClickListener(UserReviewsModel userReviewsModel, ReviewsAdapter reviewsAdapter) {
        // 3 falls through to the default branch, the like toggle.
        this.clickType = 3;
        this.userReview = userReviewsModel;
        this.owner = reviewsAdapter;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.userReview, "$userReview");
                // Passes the whole review to optionsListener when one is set.
                Function1 function1 = this.owner.optionsListener;
                if (function1 != null) {
                    function1.invoke(this.userReview);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.userReview, "$userReview");
                // Type 1 passes only the reviewer id to unlikeListener.
                Function1 function12 = this.owner.unlikeListener;
                if (function12 != null) {
                    function12.invoke(this.userReview.getReviewerId());
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.userReview, "$userReview");
                Function1 function13 = this.owner.commentListener;
                if (function13 != null) {
                    function13.invoke(this.userReview);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.userReview, "$userReview");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Flips the like through the adapter based on the model's state at click time: a
                // liked review is unliked and an unliked one is liked.
                if (this.userReview.isMemberLikesReview()) {
                    this.owner.unlikeReview(this.userReview.getReviewId());
                } else {
                    this.owner.likeReview(this.userReview.getReviewId());
                }
                // likeListener receives the review id after the adapter call, whichever way the
                // like went.
                Function1 function14 = this.owner.likeListener;
                if (function14 != null) {
                    function14.invoke(this.userReview.getReviewId());
                    return;
                }
                return;
        }

    }

    public UserReviewClickListener(ReviewsAdapter reviewsAdapter, UserReviewsModel userReviewsModel, int clickType) {
        this.clickType = clickType;
        this.owner = reviewsAdapter;
        this.userReview = userReviewsModel;
    }
}
