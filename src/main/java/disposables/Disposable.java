package disposables;

/**
 * A releasable resource. isDisposed reports whether it has been released.
 */
public interface Disposable {

    void dispose();

    boolean isDisposed();
}
