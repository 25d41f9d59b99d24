/*
 * Ignores the index and returns g_2.t of sizeDp and the view's context.
 */
package app.ui.util

import android.widget.TextView
import com.bumptech.glide.g_2

class DpToPxConverter(val textView: TextView) : (Int) -> Float {
    val sizeDp = 24f

    override fun invoke(index: Int): Float {
        return g_2.t(sizeDp, textView.context).toFloat()
    }
}
