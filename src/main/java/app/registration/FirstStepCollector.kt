/*
 * Passes each value of the step view model's state to a ViewStateCollector built with the fragment
 * and 10.
 */
package app.registration

import app.flow.ViewStateCollector

internal class FirstStepCollector(
    private val owner: CreatingAccountFirstStepFragment
) {
    suspend operator fun invoke() {
        val collector = ViewStateCollector(owner, 10)
        owner.stepViewModel.state.collect { collector.emit(it) }
    }
}
