/*
 * Closes the popup, removes any fragment registered under the FAQ tag, then shows a new
 * CustomerSupportFragment in the drag-card container under the tag "CustomerSupportFragment".
 */
package app.account.devices

import app.util4.AppUtils.asFragmentActivity as activityForSupport
import app.basefragment.BelladorAlertDialog as ActionPopup
import app.support.CustomerSupportFragment
import app.support.FaqFragment
import app.persistence.ReaderUtils.replaceFragment
import com.bellador.app.R

internal object ShowCustomerSupportAction : Function1<ActionPopup, Unit> {
    override fun invoke(dialog: ActionPopup) {
        dialog.dismissIfShown()

        val tag = FaqFragment.COMPANION.tag
        val activity = activityForSupport(null)
        // The removal is skipped when no activity or no FAQ fragment is found, and
        // commitAllowingStateLoss lets it run after state is saved.
        activity?.supportFragmentManager?.findFragmentByTag(tag)?.let { fragment ->
            activity!!.supportFragmentManager
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }

        replaceFragment(
            activityForSupport(null),
            R.id.creation_fragment_drag_card,
            CustomerSupportFragment(),
            "CustomerSupportFragment"
        )
    }
}
