package app.registration

import android.text.SpannableString
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellador.app.R
import app.basefragment.BaseFragment
import app.registration.AuthViewModel
import app.profile2.SearchViewModel
import app.profile.pagination.ClickActionListener
import app.tasks.CharClass
import app.runtime.DeferredProvider
import com.bumptech.glide.ViewVisibilityUtils
import app.databinding2.FragmentSecondStepCreatingAccountBinding
import kotlinx.coroutines.launch

class SecondStepFragment:BaseFragment() {
    lateinit var bi: FragmentSecondStepCreatingAccountBinding
    /** The same binding for the Java event handlers: null until setupViews has run. */
    @JvmField
    var binding3: FragmentSecondStepCreatingAccountBinding? = null
    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Scoped to the activity, so every fragment of that activity shares this state.
     */
    private val sharedViewModel by activityViewModels<AuthViewModel>()

    /** The shared view model, for the Java click listener of this form. */
    val authViewModel: AuthViewModel
        get() = sharedViewModel

    override val screenName: String? = null


    override val layoutId = R.layout.fragment_second_step_creating_account



    fun getTitleResId() = 0

    fun isBackEnabled() = false


    override fun setupViews() {
        // This cast throws if the binding has another type. The binding is kept in a field so
        // later callbacks can reach the views.
        with(requireBinding() as FragmentSecondStepCreatingAccountBinding) {
            this@SecondStepFragment.bi = this
            this@SecondStepFragment.binding3 = this

            nameInput.apply{
                configure(getString(R.string.example_email), SpannableString(getString(R.string.email)), 1){
                    hideError()
                }
            }

            emailInput.apply {
                configure(
                    getString(R.string.phone_number_hint),
                    SpannableString(getString(R.string.phone_number)),
                    5,
                    {
                        // The country code opens its picker (DeferredProvider kind 25), and the
                        // field's number and country code go into the shared activity-scoped state.
                        DeferredProvider(this@SecondStepFragment, 25).invoke()
                        sharedViewModel.updateUI {
                            copy(
                                phoneNumber = this@apply.getEditTextValue(),
                                phoneCountryCode = getCreateAccountViewModel().query
                            )
                        }
                    },
                ) {
                    hideError()
                }
            }
            lifecycleScope.launch {
                this@SecondStepFragment.applyCountryCodeJob(emailInput)
            }
            submitButton.setOnClickListener {
                // Nothing is submitted unless checkInputs passes. The email and phone number reach
                // the shared state only through the PerformSubmit block.
                if (checkInputs()) {

                    viewModel.updateState(PerformSubmit {

                        sharedViewModel.updateUI {
                            copy(
                                email = nameInput.getEditTextValue(),
                                phoneNumber = emailInput.getEditTextValue()
                            )
                        }

                    })
                }
            }

            // Each collector runs in its own coroutine, so one suspending does not block the
            // others. All of them are cancelled with the view lifecycle's scope.
            viewLifecycleOwner.lifecycleScope.launch {
                EventFlowCollector(this@SecondStepFragment).invoke()
            }


            viewLifecycleOwner.lifecycleScope.launch {
                this@SecondStepFragment.startedStateCollector()
            }

        }

    }

    /** The sign-up flow's view model, shared by the steps of the activity; its query is the phone's country code. */
    private val createAccountViewModelLazy = activityViewModels<SearchViewModel>()

    fun getCreateAccountViewModel(): SearchViewModel = createAccountViewModelLazy.value

    /**
     * Runs the form's submit handler (ClickActionListener kind 18): each invalid field gets its
     * error through the shared state, and a valid form has its email checked on the server, whose
     * answer moves the sign-up on. True when both fields are valid.
     */
    private fun checkInputs(): Boolean {
        ClickActionListener(18, this, bi).onClick(bi.submitButton)
        return ViewVisibilityUtils.isValidEmail(bi.nameInput.getEditTextValue()) &&
            CharClass.isValidPhoneNumber(getCreateAccountViewModel().query, bi.emailInput.getEditTextValue())
    }

    companion object{
        const val defaultPosition = 0
    }
}
