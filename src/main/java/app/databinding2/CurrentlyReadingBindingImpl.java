/*
 * Maps six view slots, hands slots 1 to 5 to the superclass and calls invalidateAll, so the first
 * executeBindings attaches the card listener to the root. handleCallback reads the inherited
 * viewModel when the tap happens rather than when the binding ran.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.viewholder.CurrentReadingViewHolder;
import com.bellador.app.ui.custom_view.CurrentlyReadingImageView;

/**
 * Binding of current_reading_item. Its views carry binding tags (the root "layout/current_reading_item_0", the others
 * "binding_N"), so none is looked up by id. A pass sets the card's tap, which opens the book of the holder bound as
 * viewModel.
 */
public final class CurrentlyReadingBindingImpl extends CurrentlyReadingBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;
    /**
     * One listener instance, created with this binding as its handler, is reused on every pass.
     */
    public final SwitchingClickListener cardClickListener = new SwitchingClickListener(this, 1, 0);

    public CurrentlyReadingBindingImpl(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private CurrentlyReadingBindingImpl(View root, Object[] bindings) {
        super(null, root, (CurrentlyReadingImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (AppCompatSeekBar) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 1 is the only flag; invalidateAll sets it, so each full rebind re-attaches the same
        // listener.
        if ((flags & 1L) != 0L) {
            mRoot.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void handleCallback(int sourceId) {
        // A holder bound after the listener was set still gets the tap; with none bound the tap
        // does nothing, and sourceId is ignored.
        CurrentReadingViewHolder holder = viewModel;
        if (holder != null) {
            holder.openBook();
        }
    }
}
