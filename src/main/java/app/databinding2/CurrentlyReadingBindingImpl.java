package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import com.bellador.app.ui.custom_view.CurrentlyReadingImageView;

/**
 * Binding of current_reading_item. Its views carry binding tags (the root "layout/current_reading_item_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class CurrentlyReadingBindingImpl extends CurrentlyReadingBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public CurrentlyReadingBindingImpl(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private CurrentlyReadingBindingImpl(View root, Object[] bindings) {
        super(null, root, (CurrentlyReadingImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (AppCompatSeekBar) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean G() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void I() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        L();
    }
}
