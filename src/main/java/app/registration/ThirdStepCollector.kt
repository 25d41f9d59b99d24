package app.registration

import app.flow.ViewStateCollector

/**
 * Forwards every registration state to a ViewStateCollector built with 11.
 */
internal class ThirdStepCollector(
    private val owner: CreatingAccountThirdStepFragment
) {
    suspend operator fun invoke() {
        val collector = ViewStateCollector(owner, 11)
        owner.registrationViewModel.stateFlow.collect { collector.emit(it) }
    }
}
