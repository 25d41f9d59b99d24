package app.signup

import app.base.RtlBaseActivity
import com.bellador.app.ui.activities.auth.LoginActivity
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment

internal class SignupActions(
    private val fragment: SignupFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Skip: shows loading on the host LoginActivity, then restores the session or signs in
            // anonymously; the cast fails for any other host.
            0 -> {
                val loginActivity = fragment.activity as LoginActivity
                RtlBaseActivity.updateLoading(loginActivity, true)
                fragment.socialLoginViewModel.restoreSession()
            }
            else -> com.bumptech.glide.e_2.D(fragment).popBackStack()
        }
    }
}
