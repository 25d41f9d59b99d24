/*
 * Routes a debounced click on a followed reader's row to that row view; each listener serves one
 * view, picked by the kind fixed when it is created.
 */
package click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bellador.app.ui.custom_view.bellador.profile.ProfileFollowingReadersItemView;

/** The clicks of a followed reader's row: 0 the follow icon, 1 the user name. */
public final class ItemClickListener extends DebouncingOnClickListener {
    public final ProfileFollowingReadersItemView target;
    public final int kind;

    public ItemClickListener(ProfileFollowingReadersItemView target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        // Any kind other than 0, not only 1, opens the user-name action.
        if (kind == 0) {
            target.followClicked();
        } else {
            target.username();
        }
    }
}
