/*
 * Restarts signup state collection each time the fragment reaches STARTED and cancels it below
 * STARTED, and the call suspends until the fragment is destroyed.
 */
package app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment
import kotlinx.coroutines.CoroutineScope

internal class SignupLifecycleCollector(
    private val fragment: SignupFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SignupStateCollector(fragment)(this)
        }
    }
}
