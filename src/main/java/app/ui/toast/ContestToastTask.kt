/*
 * Acts on a ContestToast, picked by action. Action 0 posts an action-2 task, so dismiss runs on a
 * later pass of the toast's queue. Action 1 detaches the toast from the activity's content frame.
 * Any other action dismisses it.
 */
package app.ui.toast

import android.app.Activity
import android.widget.FrameLayout
import com.bellador.app.ui.custom_view.ContestToast

class ContestToastTask(
    private val toast: ContestToast,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                toast.post(ContestToastTask(toast, 2))
            }
            1 -> {
                // The cast throws if the toast's context is not an Activity. Any exception from
                // removeView is ignored.
                val container = (toast.context as Activity).findViewById<FrameLayout>(android.R.id.content)
                try {
                    container.removeView(toast)
                } catch (_: Exception) {
                }
            }
            else -> {
                toast.dismiss()
            }
        }
    }
}
