/*
 * Binds a layout that holds a selected-categories container, two RecyclerViews and a continue
 * button, and passes the views up to DualListBindingBase. No values or listeners are bound. The
 * dirty flag only tracks whether a pass is pending: invalidateAll() sets it and executeBindings()
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

public final class CategoriesSelectionBinding extends DualListBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root
        // ConstraintLayout.
        sparseIntArray.put(R.id.selectedCategoriesContainer, 1);
        sparseIntArray.put(R.id.selectedCategoriesRV, 2);
        sparseIntArray.put(R.id.questionnaireSubRV, 3);
        sparseIntArray.put(R.id.continueButton, 4);
    }

    public CategoriesSelectionBinding(View view) {
        this(view, mapBindings(view, 5, null, VIEWS_WITH_IDS));
    }

    private CategoriesSelectionBinding(View view, Object[] bindings) {
        // The slots go to the base in reverse order: slot 4 is the button, slot 3 the
        // questionnaireSubRV list and slot 2 the selectedCategoriesRV list.
        super(null, view, (BelladorButton) bindings[4], (RecyclerView) bindings[3], (RecyclerView) bindings[2]);
        FrameLayout selectedCategoriesContainer = (FrameLayout) bindings[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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

    /**
     * As in QuestionnaireBinding, only the nonzero value matters, for hasPendingBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
