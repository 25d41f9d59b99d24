package coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.internal.ThreadContextKt under the name these files use: countElements = threadContextElements. */
public final class ThreadContextSupport {
    private ThreadContextSupport() {
    }

    public static Object countElements(CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }
}
