/*
 * Acts as a callback whose behaviour mode picks: 0 navigates back from the fragment, and any other
 * mode records a gender choice. For a choice, input must be a List of SelectableModel and only its
 * first entry counts; an empty list changes nothing.
 */
package app.registration

import com.bellador.app.model.common.SelectableModel
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment
import app.auth.state.OnGenderSelected
import app.model2.EmailSignupModel

class CreateAccountLambda(
    private val mode: Int, private val fragment: CreateAccountFragment,
) : (Any?) -> Unit {


    override fun invoke(input: Any?) {
        when (mode) {

            0 -> CreateAccountFragment.goBack(fragment)

            else->{
                // Input that is not a List throws ClassCastException here.
                val options = input as List<SelectableModel>
                options.firstOrNull()?.let { data->
                    val viewModel = fragment.viewModel
                    // Mask 0x7d keeps every field of the sign-up data but the gender.
                    viewModel.uiState = EmailSignupModel.copy(viewModel.uiState, null, data.id, null, null, null, null, null, 0x7d)
                    viewModel.selectedGenderId = data.id
                    viewModel.mutableState.value = OnGenderSelected(data.title)
                }

            }
        }

    }
}
