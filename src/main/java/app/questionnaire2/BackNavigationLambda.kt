/*
 * Back action for the questionnaire: kind 0 closes at once, and other kinds clear the loading
 * state and then step one page back.
 */
package app.questionnaire2

import app.base.RtlBaseActivity
import event.OnPageChanged

class BackNavigationLambda(private val fragment: QuestionnaireFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.close()
            else -> {
                // reset loading state
                (fragment.activity as? RtlBaseActivity)?.let { RtlBaseActivity.updateLoading(it, false) }
                // From count 2 this stores and emits 1; at 0 it closes instead.
                with(fragment.viewModel) { if (selectedCount > 0) events.tryEmit(OnPageChanged(--selectedCount)) else fragment.close() }
            }
        }
    }
}
