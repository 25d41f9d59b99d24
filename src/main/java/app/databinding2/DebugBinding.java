package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import com.bellador.app.R;
import debug.DebugListsFragment;

/**
 * Binds the debug lists screen. The title and subtitle views act as two tabs, and each one
 * switches which list is shown.
 */
public final class DebugBinding extends BaseListBinding implements ClickHandler {
    /**
     * Ids here map to fixed indexes 3 and 4 of the views array. The constructor casts each index
     * to a view type, so any index change here must also be made there.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public final SwitchingClickListener buttonsClickListener;
    public final SwitchingClickListener debugClickListener;
    public long mDirtyFlags;

    static {
        idToIndex.put(R.id.buttons, 3);
        idToIndex.put(R.id.debug_rv, 4);
    }

    public DebugBinding(View root) {
        // 5 is the length of the views array, which holds indexes 0 to 4.
        this(root, mapBindings(root, 5, null, idToIndex));
    }

    private DebugBinding(View root, Object[] objs) {
        super(null, root, (RecyclerView) objs[4], (TextView) objs[2], (TextView) objs[1]);
        // Every bit is set until invalidateAll() replaces the flags with 2.
        this.mDirtyFlags = -1L;
        final LinearLayout linearLayout = (LinearLayout) objs[3];
        titleView.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // The numbers 2 and 1 are the flag values that onClick switches on. executeBindings() attaches this
        // listener to titleView, so tapping the title shows list 1.
        buttonsClickListener = new SwitchingClickListener(this, 2, 0);
        debugClickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Bit 0x2 is the only bit invalidateAll() sets, so the listeners are attached once after each invalidateAll()
        // call. The flags are read and cleared under the lock, so a change made concurrently is
        // not lost.
        if ((l & 0x2L) != 0) {
            titleView.setOnClickListener(buttonsClickListener);
            subtitleView.setOnClickListener(debugClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int flag) {
        // Flag 1 comes from the subtitle and shows list 2. Flag 2 comes from the title and shows
        // list 1. The tapped tab gets the full green and the other gets the same green at alpha
        // 0x8D, about 55%. Nothing happens while presenter is null.
        if (flag != 1) {
            if (flag == 2) {
                DebugListsFragment debugListsFragment = presenter;
                if (debugListsFragment != null) {
                    debugListsFragment.showList(1);
                    debugListsFragment.getBinding().titleView.setTextColor(Color.parseColor("#39FE25"));
                    debugListsFragment.getBinding().subtitleView.setTextColor(Color.parseColor("#8D39FE25"));
                }
            }
        } else {
            DebugListsFragment debugListsFragment = presenter;
            if (debugListsFragment != null) {
                debugListsFragment.showList(2);
                debugListsFragment.getBinding().subtitleView.setTextColor(Color.parseColor("#39FE25"));
                debugListsFragment.getBinding().titleView.setTextColor(Color.parseColor("#8D39FE25"));
            }
        }
    }
}
