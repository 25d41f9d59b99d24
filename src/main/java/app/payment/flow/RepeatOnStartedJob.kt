package app.payment.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The block ReferralFragment launches on its lifecycle scope; the second argument is the
 * continuation slot of that form (unused).
 */
class RepeatOnStartedJob(
    private val host: ReferralFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection restarts each time the host reaches STARTED and is cancelled whenever it
        // drops below.
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectOptionsJob(host)()
        }
    }
}
