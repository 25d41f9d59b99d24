package app.share

import androidx.fragment.app.FragmentActivity as k0_2
import app.base.RtlBaseActivity

object ContextCallbackInvoker : (k0_2) -> Unit {
    /**
     * Does nothing when the context is not an RtlBaseActivity.
     */
    override fun invoke(context: k0_2) {
        (context as? RtlBaseActivity)?.hideLoading()
    }
}
