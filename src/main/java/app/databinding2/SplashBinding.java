/*
 * Binds a layout that has nothing to bind. The constructor tags the root and marks a rebind
 * pending, and each executeBindings pass only clears the flag that hasPendingBindings reads.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fragment_onboarding: only the root, which nothing binds to. */
public final class SplashBinding extends ViewDataBinding {
    /**
     * Starts at -1 so every bit counts as dirty until the first pass.
     */
    public long dirtyFlags = -1L;

    public SplashBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
