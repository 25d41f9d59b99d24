/*
 * Hides the error on one input of the second-step binding: mode 0 picks emailInput, and any other
 * mode picks nameInput.
 */
package app.registration

import app.databinding2.FragmentSecondStepCreatingAccountBinding

class ClearFieldsAction(
    private val binding: FragmentSecondStepCreatingAccountBinding,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> onEmailChanged()
            else -> onNameChanged()
        }
    }

    private fun onNameChanged() {
        binding.nameInput.hideError()
    }

    private fun onEmailChanged() {
        binding.emailInput.hideError()
    }
}
