/*
 * Disposes one of two resources chosen by kind: kind 0 unregisters the launcher held by a
 * LoadProgressCoroutine, and any other kind runs the action wrapped in an ActionWrapper.
 */
package app.dispatch;

import app.callbacks3.Disposable;
import app.rx.ActionWrapper;
import app.session.ResultLauncher;
import kotlin.Unit;

public final class DisposableAction implements Disposable {
    public final int kind;
    public final Object payload;

    public DisposableAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                ResultLauncher launcher = ((LoadProgressCoroutine) this.payload).launcher;
                // The Unit result only records whether the launcher existed; a null launcher makes
                // dispose throw IllegalStateException rather than silently doing nothing.
                Unit result;
                if (launcher != null) {
                    launcher.unregister();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            }
            default:
                ((ActionWrapper) this.payload).action.invoke();
                return;
        }
    }
}
