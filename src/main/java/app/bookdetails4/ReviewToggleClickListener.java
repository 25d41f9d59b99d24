package app.bookdetails4;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is a click handler shared by the reviews tab's two headers: type 0 (rate) loads the member's
 * review and opens the rate sheet, any other type (review) opens it to write the review.
 */
public final class ReviewToggleClickListener implements View.OnClickListener
{
    public final int type;
    public final BookReviewsFragment fragment;

    public ReviewToggleClickListener(BookReviewsFragment bookReviewsFragment, int i)
    {
        this.type = i;
        this.fragment = bookReviewsFragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type) {
            case 0:
                BookReviewsFragment bookReviewsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(bookReviewsFragment, "this$0");
                bookReviewsFragment.getViewModel().loadUserReview(false);
                break;
            default:
                BookReviewsFragment bookReviewsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(bookReviewsFragment2, "this$0");
                bookReviewsFragment2.getViewModel().loadUserReview(true);
                break;
        }
    }
}
