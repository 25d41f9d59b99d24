/*
 * Collects the fragment's view-model state into a ViewStateCollector only while the lifecycle is
 * at least STARTED, restarting on each return to STARTED and suspending until destruction.
 */
package app.ui.forgotpassword

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector
import com.bellador.app.ui.fragments.auth.presentation.forgot_password.ForgotPasswordFragment

class ForgotPasswordLifecycleCollector(private val fragment: ForgotPasswordFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.state.collect(ViewStateCollector(fragment, 5))
        }
    }
}
