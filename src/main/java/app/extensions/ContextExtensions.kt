package app.extensions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.util4.AppUtils

/** The FragmentActivity this context stands for, or null (see AppUtils.asFragmentActivity). */
val Context?.asFragmentActivity: FragmentActivity?
    get() = this?.let { AppUtils.asFragmentActivity(it) }

/** True on e-ink displays, where screen transitions are not animated. */
fun Context.isEInkSupported(): Boolean = AppUtils.isEInkSupported(this)
