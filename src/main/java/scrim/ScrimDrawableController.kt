package scrim

import android.graphics.drawable.Drawable

/**
 * A scrim drawn behind a sheet: an animator fades [scrimDrawable] (see AnimatorUpdateDispatcher
 * case 2) and keeps the current fraction in [scrimAlpha].
 */
class ScrimDrawableController(@JvmField val scrimDrawable: Drawable) {
    @JvmField
    var scrimAlpha: Float = 0f
}
