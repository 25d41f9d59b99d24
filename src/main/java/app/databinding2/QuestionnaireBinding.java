/*
 * Binds a questionnaire screen: a RecyclerView and a continue button under a root
 * ConstraintLayout, both passed to SingleListBindingBase. No values or listeners are applied. The
 * flag only tells hasPendingBindings() whether a pass is owed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

public final class QuestionnaireBinding extends SingleListBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.questionnaireSubRV, 1);
        sparseIntArray.put(R.id.continueButton, 2);
    }

    public QuestionnaireBinding(View view) {
        // Three slots: 0 is the root, 1 questionnaireSubRV and 2 continueButton.
        this(view, mapBindings(view, 3, null, VIEWS_WITH_IDS));
    }

    private QuestionnaireBinding(View view, Object[] bindings) {
        // The button (slot 2) is passed before the list (slot 1), following the base's parameter
        // order.
        super(null, view, (BelladorButton) bindings[2], (RecyclerView) bindings[1]);
        // Replaced by 1 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing makes hasPendingBindings() return false until the next invalidateAll().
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
     * Uses bit 1 rather than 2. D ignores the value, so only hasPendingBindings() seeing nonzero matters.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
