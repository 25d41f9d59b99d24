/*
 * Runs the first sign-up step. It sets up the name, gender and birth-date inputs, and opens the
 * gender dialog and a date picker from their click handlers. On submit it writes the typed name
 * and birth date into the shared SearchViewModel's uiState, then asks for the next step. The view
 * model sits in the activity's store, so later steps get the same instance. Its state is collected
 * again each time the fragment reaches STARTED.
 */
package app.registration

import android.app.DatePickerDialog
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.basefragment.BaseFragment
import app.profile2.SearchViewModel
import app.databinding2.FragmentFirstStepCreatingAccountBinding
import app.model2.EmailSignupModel
import androidx.navigation.fragment.findNavController
import com.bellador.app.model.common.SelectableModel
import com.bellador.app.model.common.SelectableType
import app.util5.AppUtils
import com.bellador.app.R
import kotlinx.coroutines.launch
import java.util.Calendar

class CreatingAccountFirstStepFragment : BaseFragment() {

    fun getTitleResId(): Int = 0

    fun shouldShowBackButton(): Boolean = false

    override val layoutId = R.layout.fragment_first_step_creating_account

    override val screenName: String? = null

    /**
     * Assigned first thing in setupViews; the clear actions, the date callback and the submit
     * handler read it, so earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var screenBinding: FragmentFirstStepCreatingAccountBinding
    /**
     * Built from the activity's store, extras and default factory, so any fragment asking that
     * store for SearchViewModel gets this instance; first access must come after attachment, since
     * every lambda calls requireActivity.
     */
    val stepViewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        ActivityFactoryProvider(this)
    )
    /** The birth date last picked; null until one is chosen. */
    var selectedDate: Calendar? = null
    private val minimumAge: Int = 5
    /**
     * Computed once at construction from the current moment with only the year lowered by
     * minimumAge, so a fragment built in year Y holds the same day and time in Y - 5.
     */
    private var maxBirthDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR) - minimumAge)
    }
    /**
     * The cast throws ClassCastException if requireBinding returns any other binding type.
     */
    override fun setupViews() {
        screenBinding = requireBinding() as FragmentFirstStepCreatingAccountBinding
        // FragmentFirstStepCreatingAccountBindingImpl fills the shared slots: confirmPasswordInput = userNameContainer,
        // passwordInput = genderContainer, emailInput = birthDateContainer.
        screenBinding.confirmPasswordInput.configure(
            getString(R.string.add_your_name),
            SpannableString(getString(R.string.username)),
            6,
            textListener = FirstStepClearAction(0, screenBinding)
        )
        // The click passes selectedGenderId as the only preselected id and lazyHolder's value as
        // the choices, which must be a non-null List or the cast throws; typing runs
        // FirstStepClearAction kind 1.
        screenBinding.passwordInput.configure(
            getString(R.string.select_gender),
            SpannableString(getString(R.string.select_gender)),
            3,
            countryCodeClickListener = {
                // The gender choices open in their dialog, whose result CreateAccountFragment keeps.
                findNavController().navigate(ActionCreateAccountFragmentToSelectGenderFragmentDialog(
                    intArrayOf(stepViewModel.selectedGenderId), (stepViewModel.lazyHolder.value as List<SelectableModel>).toTypedArray(),
                    SelectableType.SINGLE_SELECT, getString(R.string.save), getString(R.string.select_gender), -1))
            },
            textListener = FirstStepClearAction(1, screenBinding)
        )
        // The click opens a DatePickerDialog preset to today, with each date part formatted and
        // parsed back to Int, and the month lowered by one because the picker counts months from
        // 0.
        screenBinding.emailInput.configure(
            getString(R.string.day_month_year),
            SpannableStringBuilder(
                getString(R.string.birthday_date),
            ).append(" ").apply {
                // The optional tag, tinted caption_error, is appended only while a context exists;
                // without one the label ends in the space.
                context?.let { ctx ->
                    val optinal = getString(R.string.optional)
                    append(
                        AppUtils.createColoredText(
                            ContextCompat.getColor(
                                ctx,
                                R.color.caption_error
                            ), optinal
                        )
                    )
                }
            },
            4,
            countryCodeClickListener = {
                val calendar = Calendar.getInstance()
                val twoDigitDay = DateFormat.format("dd", calendar.time)
                val twoDigitMonth = DateFormat.format("MM", calendar.time)
                val fourDigitYear = DateFormat.format("yyyy", calendar.time)

                DatePickerDialog(
                    requireContext(), { view, year, month, dayOfMonth ->
                        screenBinding.emailInput.setEditTextValue("$dayOfMonth-${month + 1}-$year")
                        // The date is written unpadded as day-month-year with the month raised
                        // back by one, so the 3rd of month index 0 in year Y reads 3-1-Y; the
                        // error is then cleared.
                        screenBinding.emailInput.hideError()
                    }, fourDigitYear.toString().toInt(), twoDigitMonth.toString().toInt() - 1,
                    twoDigitDay.toString().toInt()
                ).show()
            }
        )
        // The name and birth date go into the sign-up data (the gender dialog keeps the gender), then the step advances.
        screenBinding.submitButton.setOnClickListener {
            // Mask 0x7a keeps every field of the sign-up data but the name and birth date.
            stepViewModel.uiState = EmailSignupModel.copy(stepViewModel.uiState, screenBinding.confirmPasswordInput.getEditTextValue(), 0,
                screenBinding.emailInput.getEditTextValue(), null, null, null, null, 0x7a)
            // uiState is replaced first, so it already holds the name and birth date when the step
            // advances.
            stepViewModel.nextStep()
        }

        // Start collecting the ViewModel state in a lifecycle-aware way.
        viewLifecycleOwner.lifecycleScope.launch { FirstStepStartedCollector(this@CreatingAccountFirstStepFragment).invoke() }
    }
}
