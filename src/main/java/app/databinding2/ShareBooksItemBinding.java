/*
 * Binds the share-books item layout, which has no bound expressions. The constructor maps three
 * slots (the root, the description label and the share group), clears the root's tag and requests
 * a rebind. Flag value 1 is the only dirty state, and executeBindings only clears it.
 * hasPendingBindings is therefore true only between a rebind request and the next binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class ShareBooksItemBinding extends TitleIconBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.description_label, 1);
        VIEW_INDEX_MAP.put(R.id.shareBooksGroup, 2);
    }

    public long dirtyFlags;

    public ShareBooksItemBinding(View view) {
        // The 3 covers the root in slot 0 plus the two mapped ids in slots 1 and 2.
        this(view, mapBindings(view, 3, null, VIEW_INDEX_MAP));
    }

    private ShareBooksItemBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        requestRebind();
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }
}
