package app.actions

import androidx.core.os.bundleOf
import app.callbacks.ContestFragment
import app.util4.AppUtils
import com.bellador.app.R
import contest.ContestCache

/**
 * Click on the home screen's secondary (contest points) button: opens the contest held in
 * ContestCache over the current screen. Does nothing without a current activity or contest.
 */
object SecondaryFabClickHandler {
    @JvmStatic
    fun handle() {
        val activity = AppUtils.asFragmentActivity() ?: return
        val contest = ContestCache.currentContest ?: return
        val fragment = ContestFragment()
        fragment.arguments = bundleOf("contestArg" to contest)
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
            .addToBackStack(null)
            .add(android.R.id.content, fragment, "ContestFragment")
            .commitAllowingStateLoss()
    }
}
