/*
 * Runs the state collection only while the fragment's lifecycle is at least STARTED, restarting it
 * on each start and cancelling it on stop.
 */
package app.registration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment

class RepeatOnStartedCoroutine(private val fragment: CreateAccountFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectStateCoroutine(fragment).invoke()
            }
        }
    }
}
