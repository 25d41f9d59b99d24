/*
 * Turns one result into AuthViewModel state updates, with kind choosing the branch and the type
 * the value must have. Kind 0 takes a LoginResponse, 1 a Throwable, 2 and 3 a String, and any
 * other kind a Boolean. A value of another type makes the cast throw ClassCastException.
 */
package app.registration

import app.auth.state.OnLoginResponse
import app.auth.state.OnPhoneChanged
import app.auth.state.OnToggleLoading
import app.auth.state.RememberMeChanged
import app.auth.state.ShowError
import app.auth.state.ShowGeneralError
import app.util5.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.auth.LoginResponse

internal class LoginResultHandler(
    private val kind: Int,
    private val viewModel: AuthViewModel
) : (Any?) -> Unit {

    /** The form the Java callers use: the view model first, then the kind. */
    constructor(viewModel: AuthViewModel, kind: Int) : this(kind, viewModel)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as LoginResponse
                viewModel.state.value = OnToggleLoading(false)
                viewModel.state.value = OnLoginResponse(response)
            }

            // Shows the throwable's localized message, or the network_error_with_social_login
            // string when it has none, which needs MainApplication.appContext set; loading is
            // switched off after the message.
            1 -> {
                val throwable = value as Throwable
                val message = throwable.localizedMessage
                    ?: MainApplication.appContext!!.getString(R.string.network_error_with_social_login)
                viewModel.state.value = OnPhoneChanged(message)
                viewModel.state.value = OnToggleLoading(false)
                AppUtils.logThrowable(throwable)
            }

            2 -> showError(value as String)

            3 -> showError(value as String)

            else -> viewModel.state.value = RememberMeChanged(value as Boolean)
        }
    }

    /**
     * Kind 2 posts ShowError and every other kind ShowGeneralError, so kind 3 with "x" gives
     * ShowGeneralError("x"), as does a direct call on a kind-0 handler.
     */
    fun showError(error: String) {
        when (kind) {
            2 -> {
                viewModel.state.value = ShowError(error)
            }

            else -> {
                viewModel.state.value = ShowGeneralError(error)
            }
        }
    }
}
