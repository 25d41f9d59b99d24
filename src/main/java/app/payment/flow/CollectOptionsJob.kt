/*
 * Suspends collecting the host view model's urlStateAlias into a ViewStateCollector(host, 20).
 */
package app.payment.flow

import app.flow.ViewStateCollector

class CollectOptionsJob(private val host: ReferralFragment) {
    suspend operator fun invoke() {
        host.viewModel.urlStateAlias.collect(ViewStateCollector(host, 20))
    }
}
