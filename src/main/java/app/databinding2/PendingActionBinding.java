/*
 * Binds a single TextView, which is the layout's root, to a CategoryViewHolder and turns its
 * clicks into opening the main fragment's content screen. The constructor clears the root tag,
 * creates one listener with id 1 and calls invalidateAll(), and the executeBindings() that follows
 * attaches that listener. handleClick() follows viewModel to its item.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.banner.CategoryViewHolder;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.mainpage.MainFragment;
import app.ui.viewholder.OnSeeMoreClickListener;

public final class PendingActionBinding extends ViewHolderMainCategoriesSeeMoreBinding implements ClickHandler {
    public long mDirtyFlags;
    public final SwitchingClickListener mCallback1;

    public PendingActionBinding(final View view) {
        // One slot and no id map: slot 0 is the root view itself, cast to TextView and passed on
        // as titleText.
        super(null, view, (TextView)mapBindings(view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.setRootTag(view);
        // Only this one listener exists, so handleClick() ignores the id it receives.
        this.mCallback1 = new SwitchingClickListener(this, 1, 0);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so the listener is attached on the first executeBindings() after it.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.titleText.setOnClickListener((View.OnClickListener)this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void handleClick(final int n) {
        final CategoryViewHolder mViewModel = this.viewModel;
        // Nothing happens unless both viewModel and its item are set; the item is then used as a
        // MainFragment.
        if (mViewModel != null) {
            final OnSeeMoreClickListener item = mViewModel.item;
            if (item != null) {
                ((MainFragment) item).openContentFragment();
            }
        }
    }
}
