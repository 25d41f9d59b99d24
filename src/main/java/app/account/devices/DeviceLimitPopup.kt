package app.account.devices

import androidx.fragment.app.FragmentActivity
import app.basefragment.AlertRequest
import app.basefragment.BelladorAlertDialog
import app.persistence.ReaderUtils.replaceFragment
import com.bellador.app.R

/**
 * Shows an alert with [titleRes] and [messageRes] in [containerId] of [activity]. Its accept
 * button reads "contact support" and runs [onAction]; its dismiss button runs [onDismiss].
 */
internal fun showAlertPopup(
    activity: FragmentActivity,
    containerId: Int,
    titleRes: Int,
    messageRes: Int,
    onAction: ((BelladorAlertDialog) -> Unit)?,
    onDismiss: ((BelladorAlertDialog) -> Unit)?,
) {
    val popup = BelladorAlertDialog.newInstance(
        AlertRequest(
            activity.getString(titleRes),
            activity.getString(messageRes),
            activity.getString(R.string.contact_support),
            activity.getString(R.string.dismiss),
            null
        )
    )
    popup.onActionCallback = onAction
    popup.onDismissCallback = onDismiss
    replaceFragment(activity, containerId, popup, null)
}
