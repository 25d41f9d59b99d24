/*
 * Binds a list screen holding a toolbar, a RecyclerView and a loading animation; with no variables
 * or listeners, its dirty flags only record whether a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding with no listeners and no variables. Its executeBindings() only clears the flags.
 */
public final class BooksListBinding extends ToolbarRecyclerBindingBase {

    /**
     * Fills slots 1 to 3 of the array from mapBindings; slot 0, read as the root ConstraintLayout,
     * has no entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.booksRV, 2);
        viewIdMap.put(R.id.loader, 3);
    }

    public BooksListBinding(View view) {

        this(view, mapBindings(view, 4, null, viewIdMap));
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
            if (dirtyFlags == 0L) {
                return false;
            }

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The casts throw if the layout's views differ in type; the final invalidateAll() replaces the
     * initial -1 flags with 1 and requests a rebind.
     */
    private BooksListBinding(View view, Object[] bindings) {

        super(null, view, (RecyclerView) bindings[2], (LottieAnimationView) bindings[3], (BelladorNewToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
