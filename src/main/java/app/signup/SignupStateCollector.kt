/*
 * Passes every state from the fragment's socialLoginViewModel to a ViewStateCollector bound to the
 * fragment, within the STARTED window set by SignupLifecycleCollector.
 */
package app.signup

import app.flow.ViewStateCollector
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment
import kotlinx.coroutines.CoroutineScope

internal class SignupStateCollector(
    private val fragment: SignupFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val signupViewModel = fragment.socialLoginViewModel
        signupViewModel.state.collect(ViewStateCollector(fragment, 8))
    }
}
