/*
 * Turns a kind code into a callback: kind 0 dismisses an AppAlertDialog and then notifies
 * DialogDismissHook, kinds 1 and 2 only cast to DialogInterface, and other kinds return the number
 * as an Int.
 */
package app.gallery

import android.content.DialogInterface
import app.basefragment.AppAlertDialog
import app.dialog.DialogDismissHook

internal class ClickHandler(private val kind: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            (value as AppAlertDialog).dismissIfShown()
            DialogDismissHook.onDismissed()
            Unit
        }
        1 -> {
            value as DialogInterface
            Unit
        }
        2 -> {
            value as DialogInterface
            Unit
        }
        else -> (value as Number).toInt()
    }

    companion object {
        val DismissDialogClickHandler = ClickHandler(0)
        /**
         * Kinds 4, 5 and 6 all take the else branch.
         */
        val PassthroughClickHandler = ClickHandler(4)
        val DismissOnlyClickHandler = ClickHandler(5)
        val BuyShareClickHandler = ClickHandler(6)
    }
}
