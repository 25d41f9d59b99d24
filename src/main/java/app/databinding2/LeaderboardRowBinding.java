/*
 * Concrete binding for one leaderboard row: it maps eight slots, passes seven of them to
 * ProfileHeaderBinding and binds nothing more. dirtyFlags only records whether a rebind was
 * requested, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;


public final class LeaderboardRowBinding
extends ProfileHeaderBinding {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        ID_TO_INDEX.put(R.id.dotted_line, 1);
        ID_TO_INDEX.put(R.id.leaderboardContainer, 2);
        ID_TO_INDEX.put(R.id.rank_image, 3);
        ID_TO_INDEX.put(R.id.rank_number, 4);
        ID_TO_INDEX.put(R.id.user_name, 5);
        ID_TO_INDEX.put(R.id.user_points, 6);
        ID_TO_INDEX.put(R.id.bottomLine, 7);
    }

    public LeaderboardRowBinding(View view) {
        this(view, mapBindings(view, 8, null, ID_TO_INDEX));
    }

    private LeaderboardRowBinding(View root, Object[] bindings) {
        // Argument order differs from slot order: slot 7 (bottomLine) comes first, then slots 1 to
        // 6 in sequence.
        super((Object)null, root, (View)bindings[7], (ImageView)bindings[1], (ConstraintLayout)bindings[2], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 1, while the bindings here that attach listeners use bit 2; any nonzero
            // value counts as pending.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
