package app.databinding2;

import android.view.View;

import n2.e_2;

/** Binding of fragment_onboarding: only the root, which nothing binds to. */
public final class SplashBinding extends e_2 {
    public long dirtyFlags = -1L;

    public SplashBinding(View root) {
        super(root, 0, null);
        setRootTag(root);
        I();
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
        requestRebind();
    }
}
