/*
 * Restarts CollectReceiptFlowJob whenever the owner reaches STARTED, and cancels it when the
 * lifecycle falls below STARTED.
 */
package app.payment.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnStartedCollector(private val owner: EditProfileFragment) {
    suspend fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectReceiptFlowJob(owner)()
        }
    }
}
