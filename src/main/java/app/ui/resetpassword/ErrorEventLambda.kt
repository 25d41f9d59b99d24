/*
 * Maps a one-argument callback onto a state event emitted on the view model's state flow: kind 0
 * sends a password-reset error, 1 an email error, and any other value a remember-changed flag.
 */
package app.ui.resetpassword

import app.auth.state.OnEmailError
import app.auth.state.OnPasswordResetError
import app.auth.state.OnRememberChanged
import kotlin.jvm.internal.Lambda

internal class ErrorEventLambda(
    private val viewModel: ResetPasswordViewModel,
    private val kind: Int,
) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // A null or wrong-typed argument throws ClassCastException.
            0, 1 -> emitError(p1 as String)
            else -> viewModel.stateFlow.tryEmit(OnRememberChanged(p1 as Boolean))
        }
        return Unit
    }

    fun emitError(error: String) {
        when (kind) {
            0 -> viewModel.stateFlow.tryEmit(OnPasswordResetError(error))
            else -> viewModel.stateFlow.tryEmit(OnEmailError(error))
        }
    }
}
