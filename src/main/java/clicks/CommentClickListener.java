package clicks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.fragments.abjjadyah.BelladorAddGenericFragment;

/**
 * The click listener a ButterKnife view binding sets for its target's @OnClick method: kind 4
 * BelladorAddGenericFragment.commentClicked. Debounced like ButterKnife's.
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
        if (kind != 4) {
            throw new IllegalStateException("No click action for kind " + kind);
        }
        ((BelladorAddGenericFragment) target).commentClicked();
    }
}
