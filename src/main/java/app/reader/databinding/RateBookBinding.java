/*
 * Binds a RateBookItem to the rating row's click listeners. setItem or invalidateAll() raises a
 * dirty flag and requests a rebind. executeBindings() then takes and clears the flags under the
 * lock; if bit 1 or bit 2 was set, it points the text and layout at a type-1 ItemClickListener and
 * the rate button at a type-0 one. Both listeners are created once and reused, and each pass only
 * replaces their item.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.reader.ui.view.TouchOneClickConstraintView;

import app.reader.adapter2.RateBookItem;

public final class RateBookBinding extends RateBookBaseBinding {

    /**
     * Maps view ids to binding slots 4 to 11: the title, image, separator and five stars.
     */
    public static final SparseIntArray viewIds;

    /**
     * Type 1: posts Event(5) when the rate text or layout is clicked.
     */
    public ItemClickListener firstClickListener;

    /**
     * Type 0: calls submitRating(view) on the item when the rate button is clicked.
     */
    public ItemClickListener secondClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.rate_book_title_plus_other, 4);
        sparseIntArray.put(R.id.rate_book_image, 5);
        sparseIntArray.put(R.id.rate_book_sep, 6);
        sparseIntArray.put(R.id.start_1, 7);
        sparseIntArray.put(R.id.start_2, 8);
        sparseIntArray.put(R.id.start_3, 9);
        sparseIntArray.put(R.id.start_4, 10);
        sparseIntArray.put(R.id.start_5, 11);
    }

    /**
     * Neither invalidateAll() nor any setTag runs here, so dirtyFlags starts at 0 and nothing binds until
     * setItem or invalidateAll() is called.
     */
    public RateBookBinding(Object obj, View view, ImageView imageView, TextView textView, LinearLayout linearLayout, TouchOneClickConstraintView touchOneClickConstraintView, View view2, TextView textView2, Button button, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        super(obj, view, imageView, textView, linearLayout, touchOneClickConstraintView, view2, textView2, button, imageView2, imageView3, imageView4, imageView5, imageView6);
    }

    /**
     * Worked flags: after setItem alone, 0 | 1 gives j10 & 3 = 1, so the listeners are rebound.
     * After invalidateAll(), 2 & 3 = 2 gives the same result.
     */
    @Override
    public final void executeBindings() {
        long j10;
        ItemClickListener itemClickListener;
        ItemClickListener itemClickListener2;
        // Flags are read and reset in one locked step, so a flag raised during this pass survives
        // for the next one.
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RateBookItem rateBookItem = this.item;
        long j11 = j10 & 3;
        // With a null item the locals stay null, so a flagged pass removes any listeners set
        // earlier.
        if (j11 == 0 || rateBookItem == null) {
            itemClickListener = null;
            itemClickListener2 = null;
        } else {
            ItemClickListener itemClickListener3 = this.firstClickListener;
            if (itemClickListener3 == null) {
                itemClickListener3 = new ItemClickListener(1);
                this.firstClickListener = itemClickListener3;
            }
            itemClickListener3.item = rateBookItem;
            itemClickListener = itemClickListener3;
            ItemClickListener itemClickListener4 = this.secondClickListener;
            if (itemClickListener4 == null) {
                itemClickListener4 = new ItemClickListener(0);
                this.secondClickListener = itemClickListener4;
            }
            itemClickListener2 = itemClickListener4;
            itemClickListener4.item = rateBookItem;
        }
        // Listeners are touched only when a flag was set; a pass with no flags leaves the views as
        // they are.
        if (j11 != 0) {
            this.rateBookText.setOnClickListener(itemClickListener);
            this.rateBookLayout.setOnClickListener(itemClickListener);
            this.rateButton.setOnClickListener(itemClickListener2);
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
    public final void setItem(RateBookItem rateBookItem) {
        // The item is stored before the flag is raised, so the pass requested below sees the new
        // value.
        this.item = rateBookItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
