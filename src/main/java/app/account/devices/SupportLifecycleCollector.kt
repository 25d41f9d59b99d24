/*
 * Collects the fragment's view state while it is at least STARTED, because repeatOnLifecycle
 * cancels collection on stop and restarts it.
 */
package app.account.devices

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class SupportLifecycleCollector(
    private val host: RegisteredDevicesFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SupportStateCollector(host)(this)
        }
    }
}
