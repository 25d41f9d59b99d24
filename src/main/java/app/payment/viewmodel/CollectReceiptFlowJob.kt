/*
 * Suspends collecting the owner's view-model state into a ProfileEventCollector(owner, 4).
 */
package app.payment.viewmodel

import app.questionnaire2.ProfileEventCollector

class CollectReceiptFlowJob(private val owner: EditProfileFragment) {
    suspend operator fun invoke() {
        owner.viewModel.state.collect(ProfileEventCollector(owner, 4))
    }
}
