/*
 * Shows the sign-in screen. setupViews gives the binding this fragment and the AuthViewModel, then
 * gives the view model a new authHelper built from this fragment. It starts collectLoginLifecycle
 * in the view's lifecycle scope, sets up both input fields and prefills the email from the
 * navigation arguments when one is present. Header buttons and the help text's clickable span
 * navigate away. onActivityResult offers each result to authHelper first, and onPause depends on
 * setupViews having set bi.
 */
package com.bellador.app.ui.fragments.auth.presentation.login

import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.appcompat.widget.g4_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.profile2.AuthViewModel
import app.basefragment.BaseFragment
import com.bellador.app.R
import app.login.LoginFragmentArgs
import app.login.collectLoginLifecycle
import com.bumptech.glide.g_2
import app.databinding2.LoginBinding
import app.util.InstrumentUtils
import kotlinx.coroutines.launch
import app.util5.AppUtils

class LoginFragment : BaseFragment() {
    override val layoutId = R.layout.fragment_login

    override val screenName: String? = null

    fun getOptionsMenuRes() = 0

    fun hasToolbar() = false

    fun getToolbarTitle(): String? = null

    val viewModel: AuthViewModel by viewModels()

    /**
     * Lazy, so the bundle is first read in setupViews; with no arguments bundle or no email it is
     * null, and the email field stays empty.
     */
    private val emailArgument: String? by lazy {
        arguments?.let { LoginFragmentArgs.fromBundle(it).email }
    }

    /**
     * Assigned in setupViews; being lateinit, any read before that throws.
     */
    lateinit var bi: LoginBinding

    /** Receives the Facebook login result that the social login launcher hands back. */
    val callbackManager: com.facebook.CallbackManager = com.facebook.CallbackManager.Factory.create()

    override fun setupViews() {
        // binding comes from BaseFragment inflating layoutId; the cast throws if that layout
        // yields a different binding type.
        bi = binding as LoginBinding
        bi.viewModel = viewModel

        bi.loginFragment = this@LoginFragment
        // Each setupViews call replaces the helper on the view model with a new one built from
        // this fragment, so onActivityResult always reaches the latest one.
        viewModel.authHelper = g4_2(this)
        // The collector is launched in the view's lifecycleScope, so its work is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            collectLoginLifecycle(this@LoginFragment)
        }

        bi.emailField.configure(
            hint = getString(R.string.example_email),
            headerText = SpannableString(getString(R.string.email)),
            editTextType = 1)
        emailArgument?.let { email ->
            bi.emailField.setEditTextValue(email)
        }

        bi.passwordField.configure(
            hint = getString(R.string.enter_your_password),
            headerText = SpannableString(getString(R.string.password)),
            editTextType = 2)

        bi.welcomeHeader.apply {
            skipButton?.let { g_2.c0(it) }
            // Back pops the back stack and skip navigates up; both leave this screen through the
            // nav controller.
            setListeners(
                backListener = { findNavController().popBackStack() },
                skipListener = { findNavController().navigateUp() }
            )

        }
        // The text reads as the "not having account" string, a space, then the "create a new
        // account" string as a span in the primary colour whose click opens signupFragment.
        bi.helpText.text = SpannableStringBuilder("${getString(R.string.not_having_account)} ").append(
            AppUtils.createClickableSpan(
                bi.helpText,
                getString(R.string.create_a_new_account),
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                { findNavController().navigate(R.id.signupFragment) })
        )

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The comparison with true means a null helper or a null or false result all fall through
        // to the default handling.
        if (viewModel.authHelper?.l(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // requireContext throws when the fragment is detached, and bi throws if setupViews never
        // ran; the catch covers both.
        try {
            val context = requireContext()
            InstrumentUtils.hideKeyboard(bi.emailField, context)
        } catch (e: Exception) {
            // Hiding the keyboard is best effort only
        }
    }
}
