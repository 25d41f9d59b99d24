package app.registration

import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog

class SelectableDialogArgsProvider(private val mode:Int, private val dialog: SelectableFragmentDialog) : () -> Any? {


    override fun invoke(): Any? {
        // Mode 0 reads the navigation arguments. Modes 1 to 5 read single view-model fields. Any
        // other value returns selectableType.
        return when(mode) {
            0 -> SelectableFragmentDialogArgs.fromBundle(dialog.requireArguments())
            1 -> dialog.viewModel.backgroundColor
            2 -> dialog.viewModel.buttonText
            3 -> dialog.viewModel.header
            4-> dialog.viewModel.lastSelectedIDs
            5-> dialog.viewModel.selectableList
            else -> dialog.viewModel.selectableType
        }
    }
}
