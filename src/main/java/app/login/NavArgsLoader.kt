/*
 * Runs one login-screen action chosen by index: index 0 returns the email navigation argument, and
 * every other index runs a side effect and returns Unit.
 */
package app.login

import androidx.navigation.fragment.navArgs
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment

class NavArgsLoader(val index: Int, val fragment: LoginFragment) : () -> Any? {
    override fun invoke(): Any? {
        if (index == 0) {
            return fragment.navArgs<LoginFragmentArgs>().value.email
        }
        runAction()
        return Unit
    }

    private fun runAction() {
        // Indices outside 1..3, negatives included, go to the else branch.
        when (index) {
            1 -> fragment.binding.tvUnlockLogin.reset()
            2 -> fragment.binding.tvInterval.reset()
            3 -> fragment.viewModel.SEND_MULTIPLE_UNICODE_MESSAGE_ASYNC()
            else -> com.bumptech.glide.e_2.D(fragment).m()
        }
    }
}
