package app.registration

import android.text.SpannableString
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellador.app.R
import app.basefragment.BaseFragment
import app.registration.AuthViewModel
import app.databinding2.RegistrationFormBinding2
import kotlinx.coroutines.launch

class SecondStepFragment:BaseFragment() {
    lateinit var binding: RegistrationFormBinding2
    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Scoped to the activity, so every fragment of that activity shares this state.
     */
    private val sharedViewModel by activityViewModels<AuthViewModel>()

    /** The shared view model, for the Java click listener of this form. */
    val authViewModel: AuthViewModel
        get() = sharedViewModel

    override fun getScreenName(): String? = null


    override fun getLayoutId() = R.layout.fragment_second_step_creating_account



    override fun getTitleResId() = 0

    override fun isBackEnabled() = false


    override fun setupViews() {
        // This cast throws if the binding has another type. The binding is kept in a field so
        // later callbacks can reach the views.
        with(requireBinding() as RegistrationFormBinding2) {
            this@SecondStepFragment.binding = this

            emailContainer.apply{
                configure(getString(R.string.example_email), SpannableString(getString(R.string.email)), 1){
                    clearError()
                }
            }

            emailInput.apply {
                configure(
                    getString(R.string.phone_number_hint),
                    SpannableString(getString(R.string.phone_number)),
                    5,
                    {
                        // Copies the field's number and country code into the shared
                        // activity-scoped state.
                        sharedViewModel.updateUI {
                            copy(
                                phoneNumber = this@apply.text?.num(),
                                phoneCountryCode = this@apply.getCountryCode()
                            )
                        }
                    },
                ) {
                    clearError()
                }
            }
            lifecycleScope.launch {
                PhoneInputCoroutine(emailInput, this@SecondStepFragment).invoke()
            }
            submitButton.setOnClickListener {
                // Nothing is submitted unless checkInputs passes. The email and phone number reach
                // the shared state only through the PerformSubmit block.
                if (checkInputs()) {

                    viewModel.updateState(PerformSubmit {

                        sharedViewModel.updateUI {
                            copy(
                                email = emailContainer.text,
                                phoneNumber = emailInput.text?.num()
                            )
                        }

                    })
                }
            }

            // Each collector runs in its own coroutine, so one suspending does not block the
            // others. All of them are cancelled with the fragment's lifecycleScope.
            lifecycleScope.launch {
                FragmentViewModelAccessor(this@SecondStepFragment).emitAction()
            }


            lifecycleScope.launch {
                FlowStartedListener(this@SecondStepFragment).checkStarted()
            }

        }

    }

    companion object{
        const val defaultPosition = 0
    }
}
