/*
 * Runs the password step of sign-up. Each password input calls ThirdStepSubmitAction on text
 * change, which sends both values to AuthViewModel. ThirdStepCollector watches that view model's
 * state and starts the sign-up on SearchViewModel. SearchViewModel comes from the activity's
 * store, as in the first step, so both steps share it. AuthViewModel lives in this fragment's own
 * store. Activity results go first to a helper kept on AuthViewModel.
 */
package app.registration

import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.widget.g4_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.profile2.SearchViewModel
import app.databinding2.RegistrationFieldsBinding
import app.init.CpuInfo
import app.player.ui.ClickDispatcher
import app.util5.AppUtils
import com.bellador.app.R
import kotlinx.coroutines.launch

class CreatingAccountThirdStepFragment : BaseFragment() {

    fun getTitleResId(): Int = 0

    fun shouldShowBackButton(): Boolean = false

    override val layoutId = R.layout.fragment_third_step_creating_account

    override val screenName: String? = null

    /**
     * Set at the start of setupViews, before either text listener exists; ThirdStepSubmitAction
     * reads both fields through it.
     */
    lateinit var bi: RegistrationFieldsBinding
    val stepViewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        FragmentActivityFactoryProvider(this)
    )
    /**
     * The lazy owner returns this fragment, so the view model sits in the fragment's own store and
     * both providers fall through to the fragment's default extras and factory.
     */
    val registrationViewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        createViewModelLazy(
            AuthViewModel::class,
            { owner.value.viewModelStore },
            ViewModelCreationExtrasProvider(owner),
            ViewModelFactoryProvider(this, owner)
        )
    }
    override fun setupViews() {
        bi = requireBinding() as RegistrationFieldsBinding
        // RegistrationPasswordBinding fills phoneInput with passwordContainer, emailInput with verifyPasswordContainer.
        bi.phoneInput.configure(
            getString(R.string.add_new_strong_password),
            SpannableString(getString(R.string.current_password)),
            2,
            textListener = ThirdStepSubmitAction(0, this)
        )
        bi.emailInput.configure(
            getString(R.string.add_new_strong_password),
            SpannableString(getString(R.string.current_password)),
            2,
            textListener = ThirdStepSubmitAction(1, this)
        )
        // Joins the terms sentence, a clickable " conditions", the "and" text, a clickable "
        // privacy" and a closing string, both links tinted colorPrimary.
        val hintText = SpannableStringBuilder(
            getString(R.string.creating_account_terms),
        ).append(
            AppUtils.createClickableSpan(
                bi.hintText, " " + getString(R.string.conditions), ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                ), {
                }
            )
        ).append(getString(R.string.and)).append(
            AppUtils.createClickableSpan(
                bi.hintText, " " + getString(R.string.privacy), ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                ), {
                })
        ).append( getString(R.string.bellador_terms))
        bi.hintText.text= hintText

        // Only when CpuInfo.hasAccessibilityServices() is true does the whole text get a tap
        // handler that opens TermsConditionDialog.
        if (CpuInfo.hasAccessibilityServices()) {
            bi.hintText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val listener = this
                    // The handler detaches itself while the dialog is up, so further taps do
                    // nothing until dismissal reattaches the same object.
                    view.setOnClickListener(null)
                    val dialog = TermsConditionDialog()
                    dialog.setOnDismissListener {
                        view.setOnClickListener(listener)
                    }
                    dialog.show(childFragmentManager, "termsConditionDialog")
                }
            })
        }
        // ClickDispatcher case 28 checks both password fields as a submit; the checked password
        // goes to the sign-up (ThirdStepCollector).
        bi.submitButton.setOnClickListener(ClickDispatcher(this, 28))

        // Start collecting the ViewModel state in a lifecycle-aware way.
        viewLifecycleOwner.lifecycleScope.launch { ThirdStepStartedCollector(this@CreatingAccountThirdStepFragment).invoke() }
    }

    /**
     * The helper is created on the first result and kept on the view model; super handles the
     * result whenever the helper's l call returns anything but true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val vm = registrationViewModel
        if (vm.helper == null) vm.helper = g4_2(this)
        if (vm.helper?.l(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
