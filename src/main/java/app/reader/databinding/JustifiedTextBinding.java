package app.reader.databinding;

import android.view.View;

import com.bellador.reader.ui.view.JustifiedTextView;

/**
 * There are no variables here, so executeBindings() only clears the flags.
 */
public final class JustifiedTextBinding extends JustifiedTextBaseBinding {

    public long dirtyFlags;

    /**
     * Does not call invalidateAll(), so the flags stay 0 and hasPendingBindings() reports nothing pending until invalidateAll() runs.
     */
    public JustifiedTextBinding(Object obj, View view, JustifiedTextView justifiedTextView) {
        super(obj, view, justifiedTextView);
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
