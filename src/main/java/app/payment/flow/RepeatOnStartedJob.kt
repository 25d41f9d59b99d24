package app.payment.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnStartedJob(private val host: ReferralFragment) {
    suspend fun invoke() {
        // Collection restarts each time the host reaches STARTED and is cancelled whenever it
        // drops below.
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectOptionsJob(host)()
        }
    }
}
