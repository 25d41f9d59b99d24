/*
 * Disposable backed by an AtomicReference whose behaviour depends on kind. Both shown constructors
 * set kind to 1, so dispose passes this reference to DisposableHelper.dispose and isDisposed
 * compares the held value with DisposableHelper.DISPOSED. In the kind 0 branch, the held value is
 * a Runnable that is cleared on dispose.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class RunnableDisposable extends AtomicReference implements Disposable {

    // kind 0 holds a Runnable run once on dispose; any other kind holds another Disposable
    public final int kind;

    public RunnableDisposable() {
        super();
        kind = 1;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                // The get check skips the atomic write once the value is cleared; getAndSet then
                // lets only one caller receive the Runnable and run it.
                if (get() != null) {
                    Object previous = getAndSet(null);
                    if (previous != null) {
                        ((Runnable) previous).run();
                    }
                }
                return;
            default:
                // DisposableHelper swaps in its DISPOSED marker and disposes whatever Disposable
                // was held before.
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (kind) {
            case 0:
                return get() == null;
            default:
                return get() == DisposableHelper.DISPOSED;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }

    public RunnableDisposable(RunnableDisposable initial) {
        super();
        kind = 1;
        // lazySet stores the initial Disposable as an ordered write, without a full memory fence.
        lazySet(initial);
    }
}
