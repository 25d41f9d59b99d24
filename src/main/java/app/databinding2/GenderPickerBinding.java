/*
 * Binds the gender picker: its close button, recycler view, header and save button are passed to
 * RecyclerCardBinding. No expressions are bound, so the overrides only set, clear and report a
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;


public final class GenderPickerBinding extends RecyclerCardBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;

    public GenderPickerBinding(View view) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(view, mapBindings(view, 7, null, idIndexMap));
    }

    private GenderPickerBinding(View view, Object[] bindings) {
        // The close button arrives as a CardView from slot 2, and slots 5, 1 and 6 give the list,
        // the header and the save button.
        super(null, view, (CardView) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1],
                (BelladorButton) bindings[6]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.header, 1);
        idIndexMap.put(R.id.closeButton, 2);
        idIndexMap.put(R.id.view4, 3);
        idIndexMap.put(R.id.cardView2, 4);
        idIndexMap.put(R.id.genderRecyclerView, 5);
        idIndexMap.put(R.id.saveButton, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
