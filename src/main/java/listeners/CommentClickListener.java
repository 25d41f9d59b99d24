/*
 * Runs the @OnClick method of a view binding's target when the bound view is clicked, with kind
 * choosing which one. The target is cast to the class that kind expects, so a target of another
 * class fails with ClassCastException only when clicked. Clicks pass through
 * DebouncingOnClickListener, which calls doClick.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.activities.book.BookBrowseAllActivity;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileFollowingAuthorsItemView;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileFollowingBooksItemView;
import com.bellador.app.ui.fragments.abjjadyah.BelladorAddGenericFragment;
import com.bellador.app.ui.fragments.add.AddReviewPostFragment;
import com.bellador.app.ui.fragments.book.BookAboutFragment;
import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;

/**
 * The click listener a ButterKnife view binding sets for its target's @OnClick method, one kind
 * each: 0 BookBrowseAllActivity.addReview, 1 BookHeaderItemViewSimple.rate, 4
 * BelladorAddGenericFragment.commentClicked, 5 AddReviewPostFragment.publish, 6
 * BookAboutFragment.aboutEdition, 7 ReviewCommentsListFragment.commentClicked. Debounced like
 * ButterKnife's. The bindings name it also as clicks.CommentClickListener and
 * clicklisteners.CommentClickListener, which hand on to this one.
 */
public class CommentClickListener extends DebouncingOnClickListener {
    public final Object binding;
    public final Object target;
    public final int kind;

    public CommentClickListener(Object binding, Object target, int kind) {
        this.binding = binding;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        // binding is not read here; only target and kind pick the action.
        switch (kind) {
            case 0:
                ((BookBrowseAllActivity) target).addReview();
                return;
            case 1:
                ((BookHeaderItemViewSimple) target).rate();
                return;
            // Kind 2 is the follow button of a followed-author row.
            case 2:
                ((ProfileFollowingAuthorsItemView) target).followClicked();
                return;
            // Kind 3 is the follow button of a followed-book row.
            case 3:
                ((ProfileFollowingBooksItemView) target).followClicked();
                return;
            case 4:
                ((BelladorAddGenericFragment) target).commentClicked();
                return;
            case 5:
                ((AddReviewPostFragment) target).publish();
                return;
            case 6:
                ((BookAboutFragment) target).aboutEdition();
                return;
            case 7:
                ((ReviewCommentsListFragment) target).commentClicked();
                return;
            // Any kind other than 0 to 7 fails at click time, not when the listener is made.
            default:
                throw new IllegalStateException("No click action for kind " + kind);
        }
    }
}
