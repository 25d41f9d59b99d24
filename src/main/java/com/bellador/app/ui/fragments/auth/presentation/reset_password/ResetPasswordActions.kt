/*
 * Turns password-reset events into states on the view model's mutableStateFlow. The three
 * validation hooks each publish an error state carrying a localized text. resetPassword sends the
 * request, then publishes either a success state built from the response body or a failed state
 * carrying the throwable's message.
 */
package com.bellador.app.ui.fragments.auth.presentation.reset_password

import app.auth.state.OnPasswordResetError
import app.auth.state.OnPasswordResetFailed
import app.auth.state.OnPasswordResetSuccess
import app.network.ApiFactory
import app.ui.resetpassword.ResetPasswordViewModel
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel
import com.bellador.app.model.api.request.setting.ResetPasswordRequest
import com.bellador.app.model.api.response.ResetPasswordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The reset screen's view-model actions. They live here, beside the screen, because they use the
// app and network classes that the view model's own file does not.

private fun ResetPasswordViewModel.emitError(messageId: Int) {
    // The text comes from the application context. That context must be set before any of these
    // actions run, because the !! throws when it is null.
    mutableStateFlow.value = OnPasswordResetError(MainApplication.appContext!!.getString(messageId))
}

fun ResetPasswordViewModel.onShortPassword() = emitError(R.string.user_new_password_not_enough)

fun ResetPasswordViewModel.onPasswordRepeated() = emitError(R.string.retype_your_password)

fun ResetPasswordViewModel.onPasswordMismatch() = emitError(R.string.retype_strong_password)

/** Sends the new password with the link's token (email) and record id (code). */
fun ResetPasswordViewModel.resetPassword(password: String, autoLogin: Boolean) {
    ApiFactory.getDefaultApi(MainApplication.appContext!!)
        .submitPasswordReset(ResetPasswordRequest(password, email, code))
        .enqueue(object : Callback<ResetPasswordResponse> {
            override fun onResponse(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>) {
                val body = response.body()
                // A 2xx reply with no body also counts as a failure, because the success state is
                // built from the body's fields.
                if (response.isSuccessful && body != null) {
                    mutableStateFlow.value = OnPasswordResetSuccess(
                        SuccessAuthRequestModel(body.id, body.loginName, body.isSignup, body.firstTimeSignInFromApps, body.token)
                    )
                } else {
                    // Non-success replies go to onFailure with the status in the message. For
                    // example, a 400 reply yields the message "HTTP 400".
                    onFailure(call, IllegalStateException("HTTP ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                // A throwable without a message yields an empty message rather than null.
                mutableStateFlow.value = OnPasswordResetFailed().apply { message = t.message ?: "" }
            }
        })
}
