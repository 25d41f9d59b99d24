package app.ui.resetpassword

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector
import com.bellador.app.ui.fragments.auth.presentation.reset_password.ResetPasswordFragment

/** Collects the view model's state flow while the fragment is at least started. */
internal suspend fun ResetPasswordFragment.collectWhileStarted() {
    // Collection is cancelled when the fragment drops below STARTED and restarts on the next
    // start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.collect(ViewStateCollector(this@collectWhileStarted, 7))
    }
}
