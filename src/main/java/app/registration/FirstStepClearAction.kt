/*
 * Used as a text listener: kind 0 hides the error on confirmPasswordInput and any other kind on
 * passwordInput, so kinds 1 and 7 act alike.
 */
package app.registration

import app.databinding2.FragmentFirstStepCreatingAccountBinding

internal class FirstStepClearAction(
    private val kind: Int,
    private val binding: FragmentFirstStepCreatingAccountBinding
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> binding.confirmPasswordInput.hideError() // the slot that holds userNameContainer

            else -> binding.passwordInput.hideError()
        }
    }
}
