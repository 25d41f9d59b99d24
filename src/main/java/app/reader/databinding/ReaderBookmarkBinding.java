/*
 * Binds a BookmarksFragment to the bookmark layout's action image. The constructor resolves the
 * views, clears their binding tags and calls invalidateAll(), so the first executeBindings() pass
 * sets the image's click listener. That listener is a ClickDelegate of type 11, created once and
 * reused, whose target is the current item. While item is null, a flagged pass sets no listener on
 * the image.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import click.ClickDelegate;
import app.reader.fragment.BookmarksFragment;

public final class ReaderBookmarkBinding extends BookmarkItemBaseBinding {

    public static final SparseIntArray viewIds;

    public ClickDelegate clickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The RecyclerView is found by id and placed in slot 2. Slot 0 is the root LinearLayout
        // and slot 1 is the tagged action image.
        sparseIntArray.put(R.id.reader_bookmark_fragment_rv, 2);
    }

    public ReaderBookmarkBinding(View view) {
        this(view, mapBindings(view, 3, null, viewIds));
    }

    private ReaderBookmarkBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        ClickDelegate clickDelegate;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookmarksFragment bookmarksFragment = this.item;
        long j11 = j10 & 3;
        // Bits 1 and 2 both trigger rebinding, so the listener is set after invalidateAll() even
        // though nothing in this class raises bit 1.
        if (j11 == 0 || bookmarksFragment == null) {
            clickDelegate = null;
        } else {
            ClickDelegate clickDelegate2 = this.clickListener;
            if (clickDelegate2 == null) {
                clickDelegate2 = new ClickDelegate(11);
                this.clickListener = clickDelegate2;
            }
            clickDelegate2.target = bookmarksFragment;
            clickDelegate = clickDelegate2;
        }
        if (j11 != 0) {
            this.actionImage.setOnClickListener(clickDelegate);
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
}
