/*
 * Binds one page image. When bit 1 or bit 2 of pendingFlags is set, executeBindings() gives the
 * image a ClickDelegate aimed at the current pageItem, or clears the listener when pageItem is
 * null. The delegate is created once and reused, and only its target changes between binds.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import click.ClickDelegate;
import app.ui.reader.SelectionActionViewHolder;

/**
 * The constructor raises no flags, so executeBindings() binds nothing until a flag is set, for example by invalidateAll().
 */
public final class PageImageBinding extends PageImageBindingBase {
    public long pendingFlags;

    public ClickDelegate clickDelegate;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        SelectionActionViewHolder selectionActionViewHolder = this.pageItem;
        // Mask 3 covers bit 1 and the full-rebind bit 2. For example, flags 2 gives j2 = 2 and a
        // rebind, while flags 0 leaves the listener untouched.
        long j2 = j & 3;
        ClickDelegate clickDelegate;
        if (j2 != 0 && selectionActionViewHolder != null) {
            clickDelegate = this.clickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate(14);
                this.clickDelegate = clickDelegate;
            }
            clickDelegate.target = selectionActionViewHolder;
        } else {
            // With no pageItem the image gets a null listener, so it keeps no delegate aimed at an
            // earlier holder.
            clickDelegate = null;
        }
        if (j2 != 0) {
            this.pageImage.setOnClickListener(clickDelegate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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

    public PageImageBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, imageView);
    }
}
