/*
 * Gives the selection dialog lazy access to its arguments: mode 0 parses them from the dialog's
 * bundle, modes 1 to 5 each read one field from its view model, and every other mode returns the
 * selectable type.
 */
package app.registration

import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog

class SelectableFragmentDialogArgsProvider(private val dialog: SelectableFragmentDialog, private val mode:Int) : () -> Any? {


    override fun invoke(): Any? {
        return when(mode) {
            0 -> SelectableFragmentDialogArgs.fromBundle(dialog.requireArguments())
            1 -> SelectableFragmentDialog.getViewModel(dialog).backgroundColor
            2 -> SelectableFragmentDialog.getViewModel(dialog).buttonText
            3 -> SelectableFragmentDialog.getViewModel(dialog).header
            4-> SelectableFragmentDialog.getViewModel(dialog).lastSelectedIDs
            5-> SelectableFragmentDialog.getViewModel(dialog).selectableList
            else -> SelectableFragmentDialog.getViewModel(dialog).selectableType
        }
    }
}
