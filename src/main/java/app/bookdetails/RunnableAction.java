/*
 * Adapts a Kotlin no-argument function to ActionCallback: run invokes the function and discards
 * its result.
 */
package app.bookdetails;

import bookbutton.ActionCallback;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements ActionCallback {
    public final Function0 action;

    public RunnableAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
