package clicklisteners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;

/**
 * The click listener a ButterKnife view binding sets for its target's @OnClick method: kind 7
 * ReviewCommentsListFragment.commentClicked. Debounced like ButterKnife's.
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
        if (kind != 7) {
            throw new IllegalStateException("No click action for kind " + kind);
        }
        ((ReviewCommentsListFragment) target).commentClicked();
    }
}
