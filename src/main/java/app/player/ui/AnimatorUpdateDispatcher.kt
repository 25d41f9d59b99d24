/*
 * Routes ValueAnimator frame callbacks to one of nine behaviours chosen by caseId, so one listener
 * class serves many unrelated animations. On each frame, onAnimationUpdate casts the stored target
 * to the type that case expects and pushes the animator's current value into it (case 4 uses the
 * fraction instead). The target and caseId are fixed at construction, so a mismatched pair throws
 * ClassCastException on the first frame. Any caseId outside 0 to 7 falls through to
 * ViewWidthAnimator.
 */
package app.player.ui

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import app.category.state.ReadingGoalSetFragment
import androidx.core.graphics.ColorUtils
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.stripe.android.view.ViewWidthAnimator
import progress.ProgressHolder
import scrim.ScrimDrawableController
import values.ValueSink

class AnimatorUpdateDispatcher(
    val target: Any,
    val caseId: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseId) {
            0 -> {
                val defaultTimeBar = target as DefaultTimeBar
                // animatedValue is cast to Float, so this case needs a float animator; an int
                // animator would throw on the first frame.
                val scrubberPosition = animation.animatedValue as Float
                // The animated float is written into G, then invalidate is called with b so the
                // change is drawn.
                defaultTimeBar.G = scrubberPosition
                defaultTimeBar.invalidate(defaultTimeBar.b)
            }

            1 -> {
                val readingGoalSetFragment = target as ReadingGoalSetFragment
                // This case casts to Int, so it needs an int animator, for example ofInt from the
                // current progress to the goal.
                val progressValue = animation.animatedValue as Int
                readingGoalSetFragment.getBinding().progressBar.setProgress(progressValue)
            }

            2 -> {
                val scrimDrawableController = target as ScrimDrawableController
                val fraction = animation.animatedValue as Float
                // The 0..1 fraction is scaled to the 0..255 drawable alpha range, and truncation
                // drops any remainder; 0.5 gives 127. The raw fraction is also kept in scrimAlpha.
                scrimDrawableController.scrimDrawable.setAlpha((fraction * 255f).toInt())
                scrimDrawableController.scrimAlpha = fraction
            }

            3 -> {
                val clippableRoundedCornerLayout2 = target as ClippableRoundedCornerLayout
                val animatedValue = animation.animatedValue as Float
                // The clip bounds are reset to the layout's current edges on every frame, so only
                // the corner radius actually animates.
                clippableRoundedCornerLayout2.updateClipBoundsAndCornerRadius(
                    clippableRoundedCornerLayout2.left.toFloat(),
                    clippableRoundedCornerLayout2.top.toFloat(),
                    clippableRoundedCornerLayout2.right.toFloat(),
                    clippableRoundedCornerLayout2.bottom.toFloat(),
                    animatedValue
                )
            }

            4 -> {
                // This case uses animatedFraction rather than animatedValue, so the animator's
                // value type does not matter. At fraction 0.5 the alpha is lerped from 153 toward
                // 0 and ends up at about 77.
                val drawerLayout = target as DrawerLayout
                // -1728053248 is 0x99000000; its alpha fades towards 0 as the animation runs.
                drawerLayout.setScrimColor(
                    ColorUtils.setAlphaComponent(
                        -1728053248,
                        AnimationUtils.lerp(
                            android.graphics.Color.alpha(-1728053248),
                            0,
                            animation.animatedFraction
                        )
                    )
                )
            }

            5 -> {
                val progressHolder = target as ProgressHolder
                val animatedFraction = animation.animatedValue as Float
                progressHolder.setProgress(animatedFraction)
            }

            6 -> {
                val valueSink = target as ValueSink
                valueSink.accept(animation.animatedValue as Float)
            }

            7 -> {
                val textFieldDelegate = target as com.google.android.material.textfield.k_2
                val animatedValue = animation.animatedValue as Float
                textFieldDelegate.d.setAlpha(animatedValue)
            }

            else -> {
                // Every caseId other than 0 to 7 lands here, so the target must then be a
                // ViewWidthAnimator.
                ViewWidthAnimator.a(target as ViewWidthAnimator, animation)
            }
        }
    }
}
