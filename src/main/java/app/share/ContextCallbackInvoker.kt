/*
 * Hides loading when the host is an RtlBaseActivity and does nothing for any other activity.
 */
package app.share

import androidx.fragment.app.FragmentActivity
import app.base.RtlBaseActivity

object ContextCallbackInvoker : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        (context as? RtlBaseActivity)?.hideLoading()
    }
}
