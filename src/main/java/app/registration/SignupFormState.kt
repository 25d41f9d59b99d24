package app.registration

import app.profile2.SearchViewModel

/** What the second sign-up step has typed: the email, and the phone number with its country code. */
data class SignupFormState(
    val email: String? = null,
    val phoneNumber: String? = null,
    val phoneCountryCode: String? = null,
)

/** Replaces the shared form state with what [update] makes of it. */
fun AuthViewModel.updateUI(update: SignupFormState.() -> SignupFormState) {
    formState = formState.update()
}

/** A submit of the second sign-up step: [block] stores what was typed. */
class PerformSubmit(val block: () -> Unit)

/**
 * Runs the submit's block. The pager is not moved here: the server's answer to the email check
 * moves the sign-up on.
 */
fun SearchViewModel.updateState(submit: PerformSubmit) {
    submit.block()
}
