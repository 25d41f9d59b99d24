/*
 * Acts as a no-argument callback. Only when finishHost is set, it finishes the activity, removes
 * the dialog through ReaderUtils and then removes the fragment through its activity's fragment
 * manager.
 */
package app.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.basefragment.BaseFragment
import app.persistence.ReaderUtils

class CloseFragmentAction(
    private val finishHost: Boolean,
    private val activity: FragmentActivity?,
    private val dialog: BaseFragment?,
    private val fragment: Fragment?
) : Function0<Unit> {

    override fun invoke() {
        if (finishHost) {
            activity?.finish()

            ReaderUtils.removeFragment(dialog)

            fragment?.let {
                try {
                    val supportFragmentManager = it.requireActivity().supportFragmentManager
                    supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    // Runs the removal now rather than later. Any exception, such as
                    // requireActivity failing on a detached fragment, is swallowed.
                    supportFragmentManager.executePendingTransactions()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
