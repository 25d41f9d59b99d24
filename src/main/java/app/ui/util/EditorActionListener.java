/*
 * Routes an editor action from a text field to one of three screens, chosen by the action value
 * given at construction. For the search bar, the IME search action cancels the pending posted
 * search runnable, then asks the SearchContentFragment listener to hide results and switch to
 * exact matching. For the two comment screens, the custom comment action or action id 0 triggers
 * commentClicked. The boolean result tells the TextView whether the action was handled.
 */
package app.ui.util;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.fragments.abjjadyah.BelladorAddGenericFragment;
import com.bellador.app.ui.fragments.book.ReviewCommentsListFragment;

import kotlin.jvm.internal.Intrinsics;

import app.search2.SearchContentFragment;
import id.QueryChangeListener;

/**
 * Editor action listener whose target type depends on action: 0 is GlobalBarView, 1 is
 * BelladorAddGenericFragment and any other value is ReviewCommentsListFragment. A mismatched target
 * throws ClassCastException.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Fixed at construction and selects both the target's cast and the action ids that are
     * accepted.
     */
    public final int action;
    public final Object target;

    public EditorActionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                GlobalBarView view = (GlobalBarView) obj;
                int i2 = GlobalBarView.defaultValue;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // 3 is EditorInfo.IME_ACTION_SEARCH. The search runnable is removed first so that
                // an already-posted search does not fire after the user has explicitly submitted.
                if (actionId == 3) {
                    view.getHandler().removeCallbacks(view.getSearchRunnable());
                    QueryChangeListener handlePopup = view.getOnQueryChanged();
                    if (handlePopup != null) {
                        String queryText = view.getQueryText();
                        // The listener is cast to SearchContentFragment, so any other
                        // QueryChangeListener implementation throws ClassCastException here.
                        SearchContentFragment searchContentFragment = (SearchContentFragment) handlePopup;
                        searchContentFragment.hideResults(queryText);
                    }
                    QueryChangeListener handlePopup2 = view.getOnQueryChanged();
                    if (handlePopup2 != null) {
                        ((SearchContentFragment) handlePopup2).setExactMatch(true);
                    }
                }
                // Returns true for every actionId, so the bar reports any editor action as
                // handled, not only search.
                return true;
            case 1:
                BelladorAddGenericFragment fragment = (BelladorAddGenericFragment) obj;
                int i3 = BelladorAddGenericFragment.DEFAULT_MODE;
                int i4 = R.id.comment_action_id;
                // Accepts the custom comment_action_id or 0 (IME_NULL, the id the framework passes
                // for an Enter key), so both a keyboard action button and Enter post the comment.
                if (actionId == i4 || actionId == 0) {
                    fragment.commentClicked();
                    return true;
                }
                // Returning false leaves other actions to the TextView's default handling.
                return false;
            default:
                ReviewCommentsListFragment fragment2 = (ReviewCommentsListFragment) obj;
                int i5 = ReviewCommentsListFragment.DEFAULT_VALUE;
                int i6 = R.id.comment_action_id;
                if (actionId == i6 || actionId == 0) {
                    fragment2.commentClicked();
                    return true;
                }
                return false;
        }
    }
}
