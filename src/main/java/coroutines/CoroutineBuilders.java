/*
 * One static launch that hands scope, context, start, block and mask unchanged to the inherited h
 * and returns its Job.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch with defaults under this name (see xw.f_2). */
public final class CoroutineBuilders extends xw.f_2 {
    private CoroutineBuilders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return h(scope, context, start, block, mask);
    }
}
