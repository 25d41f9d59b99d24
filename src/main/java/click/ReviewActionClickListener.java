/*
 * Routes a debounced click on one review action button to the review's row view, one listener per
 * button, chosen by the kind fixed at construction.
 */
package click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.custom_view.bellador.profile.ProfileMyReviewsItemView;

/** The action buttons of one of the user's reviews: 0 share, 1 comment, 2 bellador. */
public final class ReviewActionClickListener extends DebouncingOnClickListener {
    public final ProfileMyReviewsItemView target;
    public final int kind;

    public ReviewActionClickListener(ProfileMyReviewsItemView target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        switch (kind) {
            case 0:
                target.share();
                return;
            case 1:
                target.comment();
                return;
            // Every kind above 1, and any negative kind, lands here, so only 0 and 1 have their
            // own branch.
            default:
                target.bellador();
        }
    }
}
