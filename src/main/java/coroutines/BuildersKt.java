/*
 * Static launch entry points that pass every argument unchanged to h inherited from xw.f_2 and
 * return the Job it gives.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' BuildersKt under this name: launch with defaults (see xw.f_2). */
public final class BuildersKt extends xw.f_2 {
    private BuildersKt() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return h(scope, context, start, block, mask);
    }

    /**
     * Identical to launch: the same five arguments reach h unchanged.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return h(scope, context, start, block, mask);
    }
}
