/*
 * Collects login state only while the fragment is STARTED; collection is cancelled when the
 * fragment drops below that state and restarts when it returns.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment

suspend fun collectLoginLifecycle(fragment: LoginFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLoginState(fragment)
    }
}
