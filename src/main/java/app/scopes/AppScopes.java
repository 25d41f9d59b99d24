/*
 * Holds io, a static coroutine scope whose coroutines run on the IO dispatcher; nothing here ever
 * cancels it.
 */
package app.scopes;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The app's long-lived coroutine scopes. */
public final class AppScopes {
    public static final CoroutineScope io = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    private AppScopes() {
    }
}
