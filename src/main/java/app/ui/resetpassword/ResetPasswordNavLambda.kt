package app.ui.resetpassword

import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.bellador.app.ui.fragments.auth.presentation.reset_password.ResetPasswordFragment
import kotlin.jvm.internal.Lambda

/**
 * Fragment callbacks selected by [switchId]: 0 yields the navigation arguments,
 * 1 navigates up, any other value submits the password reset.
 */
internal class ResetPasswordNavLambda(
    private val fragment: ResetPasswordFragment,
    private val switchId: Int,
) : Lambda<Any>(0),
    () -> Any {
    /**
     * A switchId of 1 navigates up. Any other value submits the reset with false; invoke only
     * reaches this for values other than 0.
     */
    fun invoke2() {
        when (switchId) {
            1 -> handleDeepLink()
            else -> fragment.submitPasswordReset(false)
        }
    }

    override fun invoke(): Any =
        when (switchId) {
            0 -> {
                val navArgsClass = ResetPasswordFragmentArgs::class
                val arguments = fragment.requireArguments()
                // NavArgsLazy looks the static fromBundle method up once per class and caches it.
                NavArgsLazy(navArgsClass) { arguments }.value
            }
            else -> invoke2()
        }

    // navigateUp leaves the activity through a (synthetic) deep link when only this destination is
    // on the back stack, and pops it otherwise.
    private fun handleDeepLink() {
        fragment.findNavController().navigateUp()
    }
}
