package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.activities.book.BookBrowseAllActivity;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.fragments.add.AddReviewPostFragment;
import com.bellador.app.ui.fragments.book.BookAboutFragment;

/**
 * The click listener a ButterKnife view binding sets for its target's @OnClick method, one kind
 * each: 0 BookBrowseAllActivity.addReview, 1 BookHeaderItemViewSimple.rate, 5
 * AddReviewPostFragment.publish, 6 BookAboutFragment.aboutEdition. Debounced like ButterKnife's.
 */
public final class CommentClickListener extends DebouncingOnClickListener {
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
        switch (kind) {
            case 0:
                ((BookBrowseAllActivity) target).addReview();
                return;
            case 1:
                ((BookHeaderItemViewSimple) target).rate();
                return;
            case 5:
                ((AddReviewPostFragment) target).publish();
                return;
            case 6:
                ((BookAboutFragment) target).aboutEdition();
                return;
            default:
                throw new IllegalStateException("No click action for kind " + kind);
        }
    }
}
