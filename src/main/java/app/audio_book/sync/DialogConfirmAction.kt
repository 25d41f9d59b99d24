package app.audio_book.sync

import app.basefragment.BelladorAlertDialog
import kotlin.jvm.internal.Lambda

/**
 * Button click of an BelladorAlertDialog: passes the choice to the
 * driveModeViewModel (kind 0 = true, otherwise false) and dismisses the dialog.
 */
class DialogConfirmAction(
    private val fragment: AudioBookPlayerFragment,
    private val bookKey: String,
    private val fileKey: String,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Any argument other than an BelladorAlertDialog throws ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        onDialogButton(p1 as BelladorAlertDialog)
    }

    fun onDialogButton(dialog: BelladorAlertDialog) {
        // Both choices send the same keys and differ only in the flag. The dialog is dismissed in
        // either case.
        when (kind) {
            0 -> fragment.driveModeViewModel.setDriveMode(
                bookKey, fileKey, true
            )
            else -> fragment.driveModeViewModel.setDriveMode(
                bookKey, fileKey, false
            )
        }
        dialog.dismissIfShown()
    }
}
