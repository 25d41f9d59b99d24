package app.reader.databinding;

import android.view.View;

import com.bellador.reader.ui.view.JustifiedTextView;

/**
 * There are no variables here, so D() only clears the flags.
 */
public final class JustifiedTextBinding extends JustifiedTextBaseBinding {

    public long dirtyFlags;

    /**
     * Does not call I(), so the flags stay 0 and G() reports nothing pending until I() runs.
     */
    public JustifiedTextBinding(Object obj, View view, JustifiedTextView justifiedTextView) {
        super(obj, view, justifiedTextView);
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
