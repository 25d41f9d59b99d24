/*
 * Sends both password fields of the step's binding to AuthViewModel.submitPassword with the
 * fragment's context and false; kind 0 and every other kind take the same path.
 */
package app.registration

internal class ThirdStepSubmitAction(
    private val kind: Int,
    private val owner: CreatingAccountThirdStepFragment
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> submit()

            else -> submit()
        }
    }

    private fun submit() {
        val binding = owner.bi
        // RegistrationPasswordBinding fills phoneInput with passwordContainer, emailInput with verifyPasswordContainer.
        val currentPassword: String = binding.phoneInput.getEditTextValue()
        val newPassword: String = owner.bi.emailInput.getEditTextValue()
        // owner.context is null once the fragment is detached.
        owner.registrationViewModel.submitPassword(owner.context, currentPassword, newPassword, false)
    }
}
