/*
 * Passes every stateLogin emission to a ViewStateCollector bound to this fragment, suspending
 * while it collects.
 */
package app.login

import app.flow.ViewStateCollector
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment

suspend fun collectLoginState(fragment: LoginFragment) {
    fragment.viewModel.stateLogin.collect(ViewStateCollector(fragment, 6))
}
