/*
 * Shows the terms of use as an alert: a title, the two terms strings joined by a space, and an OK
 * button that only closes it. Any close runs the listener last set through setOnDismissListener.
 */
package app.registration

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bellador.app.R

/** The terms of use, opened from the sign-up form's terms text; the dismiss listener runs when it closes. */
class TermsConditionDialog : DialogFragment() {
    private var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.terms_of_use)
            .setMessage(getString(R.string.creating_account_terms) + " " + getString(R.string.bellador_terms))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss work; with no listener set, nothing more happens.
        dismissListener?.invoke()
    }
}
