package achievement

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The achievements screen's state collection as the coroutine block setupViews launches: it
 * collects while the screen is at least STARTED (observeLifecycle).
 */
class ObserveLifecycleCoroutine(
    private val fragment: ReadingAchievementsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeLifecycle()
    }
}
