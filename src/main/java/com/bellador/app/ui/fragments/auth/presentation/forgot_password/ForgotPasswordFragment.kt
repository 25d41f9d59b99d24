/*
 * Shows the forgot-password screen, where an email entered in the input is sent as a
 * password-reset request when continue is tapped. setupViews binds the view, starts a lifecycle
 * collector and wires the header, input and buttons. submitEmail then validates the captured email
 * and either enqueues the API call with a callback built on the view model, or sets a failure
 * state on it directly.
 */
package com.bellador.app.ui.fragments.auth.presentation.forgot_password

import android.text.SpannableString
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.util.InstrumentUtils
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.request.auth.ForgetPasswordRequest
import com.bumptech.glide.g_2
import app.network.ApiFactory
import j3.BindingUtils
import kotlinx.coroutines.launch
import app.databinding2.RegistrationWelcomeBinding
import app.callback.DispatchingCallback
import app.auth.state.OnResetPasswordFailure
import app.ui.forgotpassword.ForgotPasswordLifecycleCollector
import app.ui.forgotpassword.ReadingStatesViewModel

class ForgotPasswordFragment : BaseFragment() {

    val viewModel: ReadingStatesViewModel by viewModels()
    var email: String? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    fun getHeaderLayoutRes(): Int = DEFAULT_INT

    override val layoutId: Int = R.layout.fragment_forgot_password

    override val screenName: String? = null

    fun shouldShowToolbar(): Boolean = false

    lateinit var bi: RegistrationWelcomeBinding

    override fun setupViews() {

        // bi is assigned only here, so any use of it before setupViews runs throws.
        bi = binding as RegistrationWelcomeBinding

        // The collector is tied to the view's lifecycleScope and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ForgotPasswordLifecycleCollector(this@ForgotPasswordFragment).collect() }

        val header = bi.welcomeHeader

        // The header's back action and a tap on the title text both go back through the activity.
        header.setListeners(
            backListener = { activity?.onBackPressed() }, text = getString(R.string.forgot_password_text)
        )

        header.skipButton
            ?.let(g_2::c0)

        bi.nameInput.configure(
            getString(R.string.example_email), SpannableString(getString(R.string.email)), 1
        )

        bi.continueButton
            .setOnClickListener {
                // The text is read at tap time, and a null editText leaves email null, which
                // submitEmail rejects.
                email = bi.nameInput.editText?.text?.toString()
                submitEmail()
            }

        bi.titleText
            .setOnClickListener { activity?.onBackPressed() }
    }

    fun submitEmail() {

        InstrumentUtils.hideKeyboard(bi.nameInput.editText, activity)

        // A local copy of the mutable property lets the null check smart-cast it to a non-null
        // String.
        val email = email
        if (email != null && g_2.h0(email))
        {
            // appContext is force-unwrapped, so a null application context throws here.
            ApiFactory.getDefaultApi(MainApplication.appContext!!)
                .forgotPassword(ForgetPasswordRequest(email))
                .enqueue(

                    DispatchingCallback<String>(
                        viewModel,
                        5,
                    ) as retrofit2.Callback<String>
                )

        } else {

            // Invalid input never reaches the network, and the failure is posted directly to the
            // view model's state.
            viewModel.state.value = (
                OnResetPasswordFailure(
                    BindingUtils.getString(MainApplication.appContext, arrayOf<Any>(), 0, R.string.error_email_invalid, "MainApplication.getAppCo\u2026etString(stringId, *args)")
                )
            )
        }
    }

}
