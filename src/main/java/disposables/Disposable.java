/*
 * Redeclares dispose and isDisposed on top of RxJava's Disposable interface.
 */
package disposables;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {

    void dispose();

    boolean isDisposed();
}
