/*
 * Builds the sign-up welcome screen. setupViews binds the layout to a fragment-scoped
 * AuthViewModel, stores a helper on that view model and starts a collector on the view lifecycle.
 * It then fills the header, three text views that each end in a colored clickable span, and two
 * buttons. Each span's handler is chosen by the integer passed to SignupNavigationTask or
 * TextLinkHandler, and the provider button's icon and label follow isFeatureEnabled. Activity
 * results go first to the helper held by the view model, and reach the base class only when the
 * helper does not report them handled.
 */
package com.bellador.app.ui.fragments.auth.presentation.signup

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.appcompat.widget.g4_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.init.CpuInfo
import app.databinding2.RegistrationWelcomeBindingBase as RegistrationWelcomeBinding
import kotlinx.coroutines.launch
import layoutparams.SpacingValue
import app.signup.PrivacyLinkClickListener
import app.signup.SignupActions
import app.signup.SignupLifecycleCollector
import app.signup.SignupNavigationClickListener
import app.signup.SignupNavigationTask
import app.signup.TextLinkHandler
import spans2.SpanSpec
import spans2.SpannedBuilder
import app.util5.AppUtils
import app.profile2.AuthViewModel

class SignupFragment : BaseFragment() {
    override val layoutId: Int get() = R.layout.fragment_signup
    val isCollapsible: Boolean get() = false
    override val screenName: String? get() = null
    val contentFlags: Int get() = 0

    lateinit var bi: RegistrationWelcomeBinding
    /**
     * Created by viewModels(), so it lives in this fragment's ViewModelStore rather than the
     * activity's, and other screens do not share it.
     */
    val socialLoginViewModel: AuthViewModel by viewModels()

    override fun setupViews() {
        // The cast throws ClassCastException if the base class inflated a different binding type.
        bi = requireBinding() as RegistrationWelcomeBinding
        bi.viewModel = socialLoginViewModel

        // Kept on the view model so onActivityResult can reach it later; it has to be set before
        // any result arrives.
        socialLoginViewModel.authHelper = g4_2(this)
        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed, even if the fragment itself remains.
        viewLifecycleOwner.lifecycleScope.launch { SignupLifecycleCollector(this@SignupFragment)(this) }

        bi.welcomeHeader.apply {
            val size = g_2.t(70f, context)
            titleView?.let {
                g_2.Z0(it, SpacingValue(0, size), SpacingValue(1, null), SpacingValue(2, null), SpacingValue(3, null))
            }
            // The same SignupActions class serves both buttons; the second argument, 0 for skip
            // and 1 for back, selects the behaviour.
            setListeners(
                skipListener = SignupActions(this@SignupFragment, 0),
                backListener = SignupActions(this@SignupFragment, 1),
                text = getString(R.string.welcome_signup)
            )
        }


        bi.subtitleText.apply {
            text = SpannableStringBuilder(getString(R.string.having_account)).append(
                    AppUtils.createClickableSpan(this, getString(R.string.login), ContextCompat.getColor(requireContext(), R.color.colorPrimary), SignupNavigationTask(this@SignupFragment, 0))
                )
            // The view-level listener is added only when accessibility services are reported, and
            // it uses the same index 0 as the login span above.
            if (CpuInfo.hasAccessibilityServices())
                setOnClickListener(SignupNavigationClickListener(this@SignupFragment, 0))

        }

        bi.footerText.apply {
            // Order matters: intro text, conditions link with handler 0, the "and" text, privacy
            // link with handler 1, then the closing text; each link label gets a leading space.
            text = SpannableStringBuilder(getString(R.string.creating_account_terms))
                .append(AppUtils.createClickableSpan(bi.footerText, " ${getString(R.string.conditions)}", ContextCompat.getColor(requireContext(), R.color.colorPrimary), TextLinkHandler(bi.footerText, 0)))
                .append(getString(R.string.and))
                .append(AppUtils.createClickableSpan(bi.footerText, " ${getString(R.string.privacy)}", ContextCompat.getColor(requireContext(), R.color.colorPrimary), TextLinkHandler(bi.footerText, 1)))
                .append(getString(R.string.bellador_terms))
            if (CpuInfo.hasAccessibilityServices())
                setOnClickListener(PrivacyLinkClickListener(bi.footerText, 0))
        }

        bi.titleText.apply {
            text = SpannableStringBuilder(getString(R.string.facing_issue)).append(
                    AppUtils.createClickableSpan(this, getString(R.string.contact_us), ContextCompat.getColor(requireContext(), R.color.colorPrimary), SignupNavigationTask(this@SignupFragment, 1))
                )
            if (CpuInfo.hasAccessibilityServices())
                // Index 1 matches the contact span above, while login uses 0 and the primary
                // button uses 2.
                setOnClickListener(SignupNavigationClickListener(this@SignupFragment, 1))
        }

        bi.primaryButton.setOnClickListener(SignupNavigationClickListener(this@SignupFragment, 2))

        bi.secondaryButton.apply {
            // True selects the Google icon and false the Huawei one; the label below calls
            // isFeatureEnabled again instead of reusing this value.
            val isGoogle = socialLoginViewModel.isFeatureEnabled()
            val drawableRes = if (isGoogle) R.drawable.google_white_icon else R.drawable.huawei_login_white
            // The !! throws if the drawable cannot be loaded, and the bounds are set to the
            // intrinsic size because ImageSpan sizes and draws the drawable from its bounds.
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            val spannable = SpannedBuilder().apply {
                val placeholder = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                // The object replacement character is drawn as the provider icon
                appendWithSpans("\uFFFC", SpanSpec { placeholder })
                appendSafely(" ")
                appendSafely(if (socialLoginViewModel.isFeatureEnabled()) context.getString(R.string.signIn_with_google) else context.getString(R.string.signIn_with_huawei))
            }
            text = spannable
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an exact true counts as handled; false, or a null helper, falls through to the base
        // class.
        if (socialLoginViewModel.authHelper?.l(requestCode,resultCode,data) != true)
            super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /** Read, unused, by the app.signup click handlers. */
        const val DEFAULT_VALUE = 0
    }
}
