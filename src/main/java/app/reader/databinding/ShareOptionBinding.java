/*
 * Binds a share option row so that clicking anywhere on its root layout chooses that option. The
 * constructor stores the root, clears its tag and calls invalidateAll(). The following
 * executeBindings() pass attaches the shared SwitchingClickListener, built with this binding as
 * its ItemClickCallback, to the root. onItemClick passes the holder's ShareTarget to the
 * ShareCreationFragment behind its callbacks and dismisses that fragment.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import callback.ItemClickCallback;
import app.databinding.listeners.SwitchingClickListener;
import app.share.ShareCreationCallbacks;
import app.share.ShareCreationFragment;
import app.reader.settings2.ShareTarget;
import kotlin.jvm.internal.Intrinsics;
import app.ui.reader.OptionViewHolder;

public final class ShareOptionBinding extends ShareOptionBaseBinding implements ItemClickCallback {

    public static final SparseIntArray viewIds;

    public final SwitchingClickListener clickListener;

    public long dirtyFlags;

    /**
     * Kept here because the base class exposes only the image and the label.
     */
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The image and label take slots 1 and 2. The root at slot 0 is kept as rootLayout so that
        // executeBindings() can wire it.
        sparseIntArray.put(R.id.share_image, 1);
        sparseIntArray.put(R.id.share_label, 2);
    }

    public ShareOptionBinding(View view) {
        this(view, mapBindings(view, 3, null, viewIds));
    }

    private ShareOptionBinding(View view, Object[] bindings) {
        // The base takes the binding component last, so null is passed in that position.
        super(view, (ImageView) bindings[1], (TextView) bindings[2], null);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set by invalidateAll(), wires the click. Each pass after invalidateAll()
        // reattaches the listener to the root, and a pass with no bits does nothing.
        if ((j10 & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i10) {
        OptionViewHolder optionViewHolder = this.item;
        // With no holder bound, the click is ignored. A holder whose option was never set throws
        // the uninitialized-property exception for shareOption instead.
        if (optionViewHolder != null) {
            ShareTarget shareTarget = optionViewHolder.optionBinding;
            if (shareTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareOption");
                throw null;
            }
            ShareCreationCallbacks shareCreationCallbacks = optionViewHolder.onOptionChoose;
            ShareCreationFragment shareCreationFragment = shareCreationCallbacks.fragment;
            // The choice is recorded first and the fragment dismissed after, so shareTarget is
            // already set when dismissWithAnimation() is called.
            shareCreationFragment.shareTarget = shareTarget;
            shareCreationFragment.dismissWithAnimation();
        }
    }
}
