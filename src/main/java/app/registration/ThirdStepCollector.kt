package app.registration

import app.auth.state.PasswordSubmitted
import app.flow.ViewStateCollector

/**
 * Forwards every registration state to a ViewStateCollector built with 11; a submitted password
 * first sends the sign-up.
 */
internal class ThirdStepCollector(
    private val owner: CreatingAccountThirdStepFragment
) {
    suspend operator fun invoke() {
        val collector = ViewStateCollector(owner, 11)
        owner.registrationViewModel.stateFlow.collect {
            // A submitted password ends the sign-up: the form goes to the server.
            if (it is PasswordSubmitted) owner.stepViewModel.signUp(it.password, owner.registrationViewModel)
            collector.emit(it)
        }
    }
}
