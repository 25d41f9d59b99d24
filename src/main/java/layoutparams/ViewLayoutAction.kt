package layoutparams

import android.view.View
import com.bumptech.glide.g_2

/**
 * The top margin that g_2.a1 gives a registration header's title: 70dp, whatever it was before
 * (as the signup screen sets it).
 */
class ViewLayoutAction(private val view: View) : (Int) -> Int {
    override fun invoke(current: Int): Int = g_2.t(70f, view.context)
}
