package util

import android.content.Context
import com.bumptech.glide.g_2

/** dp to whole pixels (truncated), the conversion g_2.t does. */
fun dpToPx(dp: Float, context: Context): Int = g_2.t(dp, context)

/** dp to whole pixels (truncated) with the system display density, for views that hold no context here. */
fun Int.dpToPx(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
