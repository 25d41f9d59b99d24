/*
 * Handles a dialog button for SecondStepFragment. Mode 0 dismisses the dialog, clears nameInput
 * and reopens the keyboard. Any other mode dismisses the dialog, sends the entered value to the
 * login screen and then ends loading.
 */
package app.registration

import android.content.DialogInterface
import app.auth.state.NavigateToLoginScreen
import app.auth.state.SetLoading
import app.util.InstrumentUtils

class DialogClickHandler(private val owner: SecondStepFragment, private val mode: Int) : kotlin.jvm.functions.Function1<android.content.DialogInterface, kotlin.Unit> {
    override fun invoke(p1: android.content.DialogInterface) {
        when (mode) {
            0 -> onDismissClick(p1)
            else -> onCreateAccountClick(p1)
        }
    }

    private fun onCreateAccountClick(dialog: DialogInterface) {
        dialog.dismiss()
        val viewModel = owner.getCreateAccountViewModel()
        // nameInput is the email field (emailContainer); emailInput holds the phone number.
        val email = owner.bi.nameInput.getEditTextValue()

        viewModel.mutableState.apply {
            tryEmit(NavigateToLoginScreen(email))
            // Loading is switched off only after the navigation event has been emitted.
            tryEmit(SetLoading(false))
        }
    }

    private fun onDismissClick(dialog: DialogInterface) {
        dialog.dismiss()
        val input = owner.bi.nameInput
        input.editText?.text?.clear()
        // The keyboard opens on the emptied field so the value can be typed again.
        InstrumentUtils.showKeyboard(input.context, input.editText)
    }

}
