/*
 * Sets the create-account view model's query to a formatted country code looked up from
 * fetchCountryIso's result, with a fixed fallback.
 */
package app.registration

import com.bellador.app.R
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SecondStepFragment.applyCountryCodeJob(inputView: RegistrationEditTextView) {
    // The lookup runs on the IO dispatcher, and execution then resumes on the caller's context.
    val countryIso = withContext(Dispatchers.IO) { fetchCountryIso() }
    val countryCode = inputView.resources.findCountryCode(countryIso)?.code

    if (countryCode != null) {
        val string = getString(R.string.country_code, countryCode)
        getCreateAccountViewModel().setQuery(string)
    } else {
        // Default code when no country could be resolved
        getCreateAccountViewModel().setQuery("+20")
    }
}
