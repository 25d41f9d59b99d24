/*
 * Binds the bookmark screen layout by mapping three view slots and handing the image and recycler
 * to the base class. On a full rebind it attaches one SwitchingClickListener to the bookmark
 * image. A click on the image returns through onItemClick, which asks the fragment in
 * adapterListener to pop the back stack. pendingFlags is guarded by this object's monitor:
 * invalidateAll() sets it, and requestRebind() leads to executeBindings(), which clears it.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import com.bellador.app.R;
import app.databinding.listeners.SwitchingClickListener;
import app.reader.ui.BaseReaderFragment;

public final class BookmarkFragmentBinding extends BookmarkFragmentBindingBase implements ClickCallback {

    /**
     * Only the recycler is found by id (slot 2). mapBindings fills slot 0 (the root LinearLayout)
     * and slot 1 (the image) from their binding tags, and the constructor then clears those tags.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public final SwitchingClickListener clickListener;
    /**
     * Dirty bits. 2 is the full-rebind bit set by invalidateAll(), and executeBindings() reads and
     * zeroes them in one synchronized step.
     */
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.reader_bookmark_fragment_rv, 2);
    }

    public BookmarkFragmentBinding(View root) {
        // 3 is the array size, one slot for each bound view.
        this(root, mapBindings(root, 3, null, VIEW_ID_TO_INDEX));
    }

    private BookmarkFragmentBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (RecyclerView) objArr[2]);
        this.pendingFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        this.bookmarkImage.setTag(null);
        setRootTag(view);
        // Id 1 reaches onItemClick, which ignores it. The listener is built before invalidateAll() marks the
        // first bind.
        this.clickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, and the listener is final, so it is attached once per full rebind.
        if ((j & 2) != 0) {
            this.bookmarkImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings(), because invalidateAll()
        // leaves the flags at 2.
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        BaseReaderFragment baseReaderFragment = this.adapterListener;
        // With no fragment set, a click on the image does nothing.
        if (baseReaderFragment != null) {
            baseReaderFragment.popBackStackSafely();
        }
    }
}
