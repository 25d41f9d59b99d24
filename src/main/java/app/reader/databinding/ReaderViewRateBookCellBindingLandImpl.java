/*
 * Binds a rate-book cell. It maps 14 view slots, passes them to RateBookBaseBinding and clears the
 * tags of the tag-mapped views. Whenever setItem or invalidateAll() has raised a flag,
 * executeBindings() points two ItemClickListeners at the current RateBookItem, one on rootLayout
 * and one on the rate button. When the item is null it clears both. The listeners are created on
 * first use and then reused, and only their item changes.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reader.adapter2.RateBookItem;
import com.bellador.app.R;
import com.bellador.reader.ui.view.TouchOneClickConstraintView;

public final class ReaderViewRateBookCellBindingLandImpl extends RateBookBaseBinding {

    public static final SparseIntArray VIEW_ID_TO_INDEX;

    /**
     * Slot 1 of the mapped array, which takes starListener in executeBindings().
     */
    public final LinearLayout rootLayout;
    /**
     * Dirty bits guarded by this object's monitor. Bit 1 comes from setItem and bit 2 from
     * invalidateAll().
     */
    public long pendingFlags;

    /**
     * Created lazily with 3, kept across binds, and given the current item on each bind.
     */
    public ItemClickListener starListener;

    /**
     * Created lazily with 2 and attached to the rate button. Its item is refreshed on each bind.
     */
    public ItemClickListener actionOnClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        // Slots 3 to 13 are found by id. Slots 0 to 2 are filled from binding tags, and the
        // constructor clears the tags of rootLayout, rateBookContainer and rateButton.
        sparseIntArray.put(R.id.book_details, 3);
        sparseIntArray.put(R.id.rate_book_title_plus_other, 4);
        sparseIntArray.put(R.id.rate_book_image, 5);
        sparseIntArray.put(R.id.rate_book_sep, 6);
        sparseIntArray.put(R.id.rate_book_label, 7);
        sparseIntArray.put(R.id.rate_book_rating, 8);
        sparseIntArray.put(R.id.start_1, 9);
        sparseIntArray.put(R.id.start_2, 10);
        sparseIntArray.put(R.id.start_3, 11);
        sparseIntArray.put(R.id.start_4, 12);
        sparseIntArray.put(R.id.start_5, 13);
    }

    public ReaderViewRateBookCellBindingLandImpl(View root) {
        // 14 slots: 0 to 2 by tag and 3 to 13 by id.
        this(root, mapBindings(root, 14, null, VIEW_ID_TO_INDEX));
    }

    private ReaderViewRateBookCellBindingLandImpl(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[5], (TextView) objArr[7], (LinearLayout) objArr[8], (TouchOneClickConstraintView) objArr[0], (View) objArr[6], (TextView) objArr[4], (Button) objArr[2], (ImageView) objArr[9], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[12], (ImageView) objArr[13]);
        // -1 marks every flag pending. invalidateAll() at the end of the constructor then replaces it with 2,
        // the full-rebind bit.
        this.pendingFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[3];
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.rateBookContainer.setTag(null);
        this.rateButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        RateBookItem rateBookItem = this.item;
        // setItem sets bit 1 and invalidateAll() sets bit 2. Either one rebinds both listeners.
        long j2 = j & 3;
        ItemClickListener itemClickListener;
        ItemClickListener itemClickListener2;
        // A null item leaves both listeners null. They are still set below, so the views drop any
        // earlier item's handlers.
        if (j2 != 0 && rateBookItem != null) {
            itemClickListener = this.starListener;
            if (itemClickListener == null) {
                itemClickListener = new ItemClickListener(3);
                this.starListener = itemClickListener;
            }
            itemClickListener.item = rateBookItem;
            itemClickListener2 = this.actionOnClickListener;
            if (itemClickListener2 == null) {
                itemClickListener2 = new ItemClickListener(2);
                this.actionOnClickListener = itemClickListener2;
            }
            itemClickListener2.item = rateBookItem;
        } else {
            itemClickListener = null;
            itemClickListener2 = null;
        }
        // The listeners are touched only when bit 1 or bit 2 is pending. For example, flags 0
        // leaves both views as they were.
        if (j2 != 0) {
            this.rootLayout.setOnClickListener(itemClickListener);
            this.rateButton.setOnClickListener(itemClickListener2);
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

    @Override
    public final void setItem(RateBookItem item) {
        // The item is stored before the flag is raised, so executeBindings() reads the new item whenever bit 1
        // is pending.
        this.item = item;
        // ORing keeps a pending full rebind, so flags 2 becomes 3 and both causes are handled in
        // one bind.
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // notifyChange() informs observers registered on this binding. requestRebind() then
        // schedules executeBindings().
        notifyChange();
        requestRebind();
    }
}
