/*
 * Shows the form for choosing a new password. onCreate copies the navigation arguments into
 * ResetPasswordViewModel before any view exists. setupViews starts collectWhileStarted in the
 * view's lifecycle scope, wires the header's skip button and sets up both password fields. The
 * submit button calls submitPasswordReset. That method passes both entered values to f_2.g1
 * together with four callbacks, each forwarding to a single view model method: mismatch, repeated,
 * short, or the reset itself.
 */
package com.bellador.app.ui.fragments.auth.presentation.reset_password

import android.os.Bundle
import android.text.SpannableString
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.basefragment.BaseFragment
import com.bellador.app.R
import app.ui.resetpassword.collectWhileStarted
import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import app.databinding2.RegistrationFormBinding
import kotlinx.coroutines.launch
import app.ui.resetpassword.ResetPasswordFragmentArgs
import app.ui.resetpassword.ResetPasswordViewModel

class ResetPasswordFragment : BaseFragment() {

    override val layoutId = R.layout.fragment_reset_password

    override val screenName: String? = null

    fun getOptionsMenuRes() = 0

    fun hasToolbar() = false

    fun getToolbarTitle(): String? = null

    val viewModel: ResetPasswordViewModel by viewModels()
    
    /**
     * requireArguments throws when the fragment has no bundle; being lazy, the bundle is first
     * read in onCreate.
     */
    private val args: ResetPasswordFragmentArgs by lazy {
        ResetPasswordFragmentArgs.fromBundle(requireArguments())
    }

    lateinit var bi: RegistrationFormBinding

    override fun setupViews() {
        // The cast assumes the layout inflates to RegistrationFormBinding and throws otherwise.
        bi = binding as RegistrationFormBinding
        
        viewLifecycleOwner.lifecycleScope.launch {

            collectWhileStarted()
        }
        
        bi.header.apply {
            // Only skip gets a handler, which pops the back stack; back is passed as null.
            setListeners(
                skipListener = { findNavController().popBackStack() },
                backListener = null,
                text = getString(R.string.reset_password_text)
            )
            bi.header.skipButton?.let { g_2.c0(it) }
        }

        // In this form emailField takes the new password and passwordField the retyped one; neither
        // gets a text listener because both values are read at submit time.
        bi.emailField.configure(
            hint = getString(R.string.add_new_strong_password),
            headerText = SpannableString(getString(R.string.current_password)),
            editTextType = 2
        )

        bi.passwordField.configure(
            hint = getString(R.string.retype_strong_password),
            headerText = SpannableString(getString(R.string.retype_your_password)),
            editTextType = 2
        )

        // Presses on this button always submit with autoLogin false.
        bi.submitButton.setOnClickListener {
            submitPasswordReset(false)
        }
    }

    /**
     * Does nothing when the fragment is detached, because the check call needs a context.
     */
    fun submitPasswordReset(autoLogin: Boolean) {
        val password = bi.emailField.getEditTextValue()
        val verifyPassword = bi.passwordField.getEditTextValue()
        // The callbacks close over these locals, so resetPassword receives the password as read at
        // submit time even if the field changes later.
        val resetViewModel = viewModel
        val context = context
        if (context != null) {
            f_2.g1(
                context,
                password,
                verifyPassword,
                { resetViewModel.onPasswordMismatch() },
                { resetViewModel.onPasswordRepeated() },
                { resetViewModel.onShortPassword() },
                { resetViewModel.resetPassword(password, autoLogin) },
                autoLogin
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupViews, so both values are on the view model before any submit; recordId
        // goes to code and token to email.
        viewModel.code = args.recordId
        viewModel.email = args.token
    }
}
