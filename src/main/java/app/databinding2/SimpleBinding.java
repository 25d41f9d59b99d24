/*
 * Concrete TextOnlyBinding with no binding expressions, so its overrides only set, clear and
 * report a dirty flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class SimpleBinding extends TextOnlyBinding {
    public SimpleBinding(Object component, View view, TextView textView) {
        super(component, view, textView);

    }

    /**
     * Stays 0 after construction, because the constructor does not call invalidateAll.
     */
    public long dirtyFlags;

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
