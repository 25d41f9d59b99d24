package app.registration

import app.auth.state.OnLoginSuccess
import app.auth.state.OnToggleLoading
import app.model2.EmailSignupModel
import app.network.ApiFactory
import app.profile2.SearchViewModel
import app.report.SocialLoginCallback
import auth.AuthPromise
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.auth.SignupRequestModel
import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel
import com.bellador.app.model.api.response.auth.LoginResponse
import social.SocialAuthModule

/** What the second sign-up step has typed: the email, and the phone number with its country code. */
data class SignupFormState(
    val email: String? = null,
    val phoneNumber: String? = null,
    val phoneCountryCode: String? = null,
)

/** Replaces the shared form state with what [update] makes of it. */
fun AuthViewModel.updateUI(update: SignupFormState.() -> SignupFormState) {
    formState = formState.update()
}

/** A submit of the second sign-up step: [block] stores what was typed. */
class PerformSubmit(val block: () -> Unit)

/**
 * Runs the submit's block. The pager is not moved here: the server's answer to the email check
 * moves the sign-up on.
 */
fun SearchViewModel.updateState(submit: PerformSubmit) {
    submit.block()
}

/**
 * The password step's submit: the steps' fields with the [password] go to ApiService.signUp as an
 * email sign-up, answered through [SignUpAnswer].
 */
@Suppress("UNCHECKED_CAST")
fun SearchViewModel.signUp(password: String, registration: AuthViewModel) {
    // Mask 0x3f keeps every field of the sign-up data but the password.
    uiState = EmailSignupModel.copy(uiState, null, 0, null, null, null, null, password, 0x3f)
    val form = uiState
    registration.state.value = OnToggleLoading(true)
    ApiFactory.getDefaultApi(MainApplication.appContext!!)
        .signUp(SignupRequestModel(form.birthdate, form.email, form.gender, password, form.countryCode, form.phoneNumber, form.userName))
        // SocialLoginCallback kind 1 answers an email sign-in, as the log-in screen's does.
        .enqueue(SocialLoginCallback(SocialAuthModule(), SignUpAnswer(registration, form.email), 1) as retrofit2.Callback<LoginResponse>)
}

/**
 * The answer to the sign-up of [email]: it clears [registration]'s loading through its sink, and a
 * created account posts OnLoginSuccess, which opens the success screen.
 */
class SignUpAnswer(private val registration: AuthViewModel, private val email: String?) : AuthPromise {
    override fun success(result: Any?) {
        registration.sink.success(result)
        val response = result as? LoginResponse ?: return
        registration.state.value = OnLoginSuccess(
            SuccessAuthRequestModel(null, email, response.isSignUp, response.isFirstTimeSignInFromApps, response.token)
        )
    }

    override fun reject(errorCode: String?, errorMessage: String?, error: Throwable?) {
        registration.sink.reject(errorCode, errorMessage, error)
    }
}
