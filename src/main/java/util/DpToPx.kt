package util

import android.content.Context
import com.bumptech.glide.g_2

/** dp to whole pixels (truncated), the conversion g_2.t does. */
fun dpToPx(dp: Float, context: Context): Int = g_2.t(dp, context)
