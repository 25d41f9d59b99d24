/*
 * Binds a publisher-contest layout that has a global bar, a container, body text, an image and a
 * list, but it binds no variables and sets no listeners. The constructor locates the views, clears
 * only the root's tag and calls invalidateAll(). After that, mDirtyFlags is the whole state:
 * invalidateAll() sets it, hasPendingBindings() reports it and executeBindings() resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;

/**
 * This binding has no click callbacks, and executeBindings() clears the flags without ever reading them.
 */
public final class PublisherContestBinding extends SimpleBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public PublisherContestBinding(final View view) {
        // Six slots: the root at 0 and the five ids in sViewsWithIds at 1 to 5.
        this(view, mapBindings(view, 6, null, PublisherContestBinding.sViewsWithIds));
    }

    private PublisherContestBinding(final View view, final Object[] bindings) {
        super(view, 0, null);
        // -1 counts as pending until invalidateAll() at the end of the constructor sets 2.
        this.mDirtyFlags = -1L;
        final TextView textView = (TextView)bindings[3];
        final ImageView imageView = (ImageView)bindings[4];
        final GlobalBarView globalBarView = (GlobalBarView)bindings[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[2];
        final RecyclerView recyclerView = (RecyclerView)bindings[5];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each later
            // invalidateAll().
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
            this.mDirtyFlags = 2L;
        }
        // Runs outside the lock and asks the data-binding framework to schedule executeBindings().
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.global_bar, 1);
        PublisherContestBinding.sViewsWithIds.put(R.id.publisherContestContainer, 2);
        PublisherContestBinding.sViewsWithIds.put(R.id.contestBody, 3);
        PublisherContestBinding.sViewsWithIds.put(R.id.contestImage, 4);
        PublisherContestBinding.sViewsWithIds.put(R.id.publisherContestRV, 5);
    }
}
