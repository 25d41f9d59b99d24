/*
 * Generated binding for a single-text cell that routes clicks on the title view, not the whole
 * cell, to the bound item through one reused ClickDelegate. invalidateAll sets the dirty flag and
 * requests a rebind, and executeBindings consumes it under the same lock.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import app.reader.items.SingleTextItem;

import click.ClickDelegate;

public final class SingleTextCellBinding extends app.reader.databinding.SingleTextBaseBinding {

    public ClickDelegate cellClickHandler;

    public long mDirtyFlags;

    public SingleTextCellBinding(Object bindingComponent, View view,
                                 TextView singleTextBarBarTitle) {
        super(bindingComponent, view, singleTextBarBarTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared together under the lock, so an invalidation during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleTextItem item = this.item;
        ClickDelegate androidViewViewOnClickListener = null;
        // Example: after invalidateAll the flags are 2, so the listener is set; with a null item
        // the title's listener is set to null, removing any earlier one.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // Created once; later passes only point it at the current item.
                if (cellClickHandler == null) {
                    cellClickHandler = new ClickDelegate(9);
                }
                cellClickHandler.target = (item);
                androidViewViewOnClickListener = cellClickHandler;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            title.setOnClickListener(androidViewViewOnClickListener);
        }
    }
}
