/*
 * Binds the share-options layout: viewIdMap places six views at indexes 4 to 9 of a ten-slot
 * array, and the constructor passes those views to FragmentCreationMainBinding. executeBindings
 * wires three views to listeners tied to the bound ShareCreationFragment. Two
 * ShareOptionClickListener objects, built with modes 0 and 1, are created on the first pass that
 * has a fragment and reused after that. Each pass points their host at the current fragment. Dirty
 * flags are swapped under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.share.ShareCreationFragment;

public final class ShareOptionsBinding extends FragmentCreationMainBinding {
    /**
     * Slots 0 to 3 have no entry here, yet the constructor reads 0 through 3 as the root, overlay,
     * centerContainer and actionButton.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created lazily in executeBindings and reused across passes; it is never reset to null.
     */
    public ShareOptionClickListener shareClickListener;
    public ShareOptionClickListener optionClickListener;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.creation_fragment_drag_card, 4);
        viewIdMap.put(R.id.shared_text, 5);
        viewIdMap.put(R.id.share_option_label, 6);
        viewIdMap.put(R.id.creation_fragment_options_rv, 7);
        viewIdMap.put(R.id.option_label, 8);
        viewIdMap.put(R.id.option_image, 9);
    }

    @SuppressWarnings("WeakerAccess")
    public ShareOptionsBinding(View view) {
        // 10 is one past the highest mapped index, 9.
        this(view, mapBindings(view, 10, null, viewIdMap));
    }

    private ShareOptionsBinding(View view, Object[] views) {
        super(null, view, (ConstraintLayout) views[4],
                (RecyclerView) views[7], (TextView) views[8],
                (View) views[1], (TextView) views[6],
                (ConstraintLayout) views[2], (Button) views[3],
                (TextView) views[5]);
        dirtyFlags = -1L;

        ((ConstraintLayout) views[0]).setTag(null);
        super.overlay.setTag(null);
        super.centerContainer.setTag(null);
        super.actionButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ShareOptionClickListener clickHandler1;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareCreationFragment shareCreationFragment = fragment;
        // Mask 3 covers bits 1 and 2. invalidateAll sets 2, and 2 & 3 = 2, so the wiring runs.
        long j2 = j & 3;
        ShareOptionClickListener clickHandler3;
        if ((j2 != 0) && (shareCreationFragment != null)) {
            clickHandler3 = this.shareClickListener;
            if (clickHandler3 == null) {
                clickHandler3 = new ShareOptionClickListener(1);
                this.shareClickListener = clickHandler3;
            }
            // host is reassigned on every pass, so a reused listener follows a newly bound
            // fragment.
            clickHandler3.host = shareCreationFragment;

            clickHandler1 = this.optionClickListener;
            if (clickHandler1 == null) {
                clickHandler1 = new ShareOptionClickListener(0);
                this.optionClickListener = clickHandler1;
            }
            clickHandler1.host = shareCreationFragment;
        } else {
            // With no fragment bound, both listeners are null, so the setOnClickListener calls
            // below clear any earlier listeners.
            clickHandler3 = null;
            clickHandler1 = null;
        }
        if (j2 != 0) {
            // overlay and actionButton share the mode-0 listener, while centerContainer gets the
            // mode-1 listener.
            super.overlay.setOnClickListener(clickHandler1);
            super.centerContainer.setOnClickListener(clickHandler3);
            super.actionButton.setOnClickListener(clickHandler1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping the -1 from the constructor and any other bits.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
