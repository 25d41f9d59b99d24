/*
 * Resolves the translate-to chooser's views into ChooseRecyclerBaseBinding: an inner
 * ConstraintLayout, a title label and a RecyclerView. The constructor clears the outer root's tag,
 * marks the root with setRootTag and calls invalidateAll(), which requests one rebind.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

/**
 * A layout with no variables: it holds views only, and executeBindings() merely clears the flags.
 */
public final class TranslateChooseBinding extends ChooseRecyclerBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 0 is the outer root passed to mapBindings. The inner layout with id root takes slot
        // 1, the label slot 2 and the list slot 3, four slots in all.
        sparseIntArray.put(R.id.root, 1);
        sparseIntArray.put(R.id.translate_to_label, 2);
        sparseIntArray.put(R.id.choose_rv, 3);
    }

    public TranslateChooseBinding(View view) {
        this(view, mapBindings(view, 4, null, viewIds));
    }

    private TranslateChooseBinding(View view, Object[] bindings) {
        // The base takes the label before the layout and the binding component last, here null.
        super(view, (TextView) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[3], null);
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
     * Flag 2 keeps hasPendingBindings() true until the first executeBindings() pass, even though there is nothing to bind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
