package u

// Waits for work and, when there is frame work, recomposes on the next frame.
class u1_2(private val recomposer: Recomposer) : suspend (kotlinx.coroutines.CoroutineScope, c1_2) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope, frameClock: c1_2) {
        // Both lists are allocated once and reused by every frame callback.
        val toRecompose = ArrayList<i0_2>()
        val toApply = ArrayList<i0_2>()
        while (true) {
            Recomposer.d(recomposer)
            Recomposer.c(recomposer)
            // Skip the frame when there is still nothing to do after recording pending modifications
            val noFrameWork = synchronized(recomposer.d) {
                // Checks again after f() records pending modifications, all under the same lock.
                if (recomposer.i.isEmpty() && !recomposer.a.c()) {
                    Recomposer.f(recomposer)
                    recomposer.i.isEmpty() && !recomposer.a.c()
                } else {
                    false
                }
            }
            if (!noFrameWork) {
                frameClock.u(t1_2(recomposer, toRecompose, toApply, 0))
            }
        }
    }
}
