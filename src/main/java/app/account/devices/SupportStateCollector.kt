/*
 * Passes each state from the fragment's view model to a ViewStateCollector bound to the fragment.
 */
package app.account.devices

import app.flow.ViewStateCollector
import kotlinx.coroutines.CoroutineScope

internal class SupportStateCollector(
    private val host: RegisteredDevicesFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.getViewModel().state.collect(ViewStateCollector(host, 22))
    }
}
