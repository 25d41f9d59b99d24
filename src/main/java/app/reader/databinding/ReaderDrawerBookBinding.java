/*
 * Binds a BookItem to the action image of a drawer book entry. The seven-slot view array is
 * resolved once, tags are cleared and invalidateAll() requests the first pass. executeBindings()
 * then attaches a reused ClickDelegate of type 10 whose target is the current item, or attaches
 * null when no item is set.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.onesignal.R;
import click.ClickDelegate;
import book.BookItem;

public final class ReaderDrawerBookBinding extends ReaderDrawerBookBaseBinding {

    public static final SparseIntArray viewIds;

    public ClickDelegate clickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 2 comes from the imported R class and the other ids from the fully qualified one.
        // The constructor passes slots 3 to 6 and the tagged action image in slot 1 to the base
        // class; slot 0 is the root.
        sparseIntArray.put(R.id.action_bar, 2);
        sparseIntArray.put(com.bellador.app.R.id.reader_drawer_book_bg, 3);
        sparseIntArray.put(com.bellador.app.R.id.reader_drawer_book_iv, 4);
        sparseIntArray.put(com.bellador.app.R.id.reader_drawer_book_name_tv, 5);
        sparseIntArray.put(com.bellador.app.R.id.reader_drawer_book_writer_tv, 6);
    }

    public ReaderDrawerBookBinding(View view) {
        this(view, mapBindings(view, 7, null, viewIds));
    }

    private ReaderDrawerBookBinding(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        BookItem bookItem = this.item;
        long j11 = j10 & 3;
        // The delegate is built only when a flag was raised and an item exists, and its target is
        // overwritten on each such pass.
        if (j11 == 0 || bookItem == null) {
            clickDelegate = null;
        } else {
            ClickDelegate clickDelegate2 = this.clickListener;
            if (clickDelegate2 == null) {
                clickDelegate2 = new ClickDelegate(10);
                this.clickListener = clickDelegate2;
            }
            clickDelegate2.target = bookItem;
            clickDelegate = clickDelegate2;
        }
        // A flagged pass with no item sets null, which removes the previous listener.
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

    /**
     * Sets flag 2 only, so the first executeBindings() pass performs the full binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
