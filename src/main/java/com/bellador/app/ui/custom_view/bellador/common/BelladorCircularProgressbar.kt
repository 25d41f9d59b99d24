/*
 * A ConstraintLayout that inflates bellador_circular_progress_bar and builds a circular progress
 * indicator with a badge (flashLayout and flashIcon), an inner icon, header and body texts, and a
 * card that stays centred on the indicator. updateProgress stores the value and chooses one of
 * three styles: exactly 100, above 0, or 0 and below. Each style rebuilds the indicator through
 * addProgressIndicator and then restyles the badge. setBadgeIconColor reads the stored value, so
 * it only acts after a partial updateProgress, and the next updateProgress overwrites its tint.
 * setContent fills or clears the texts and the inner icon independently of the progress state.
 */
package com.bellador.app.ui.custom_view.bellador.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bellador.app.R
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import util.dpToPx

class BelladorCircularProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var headerText: TextView? = null
    private var container: ConstraintLayout? = null
    private var bodyText: TextView? = null
    private var flashLayout: CardView? = null
    private var flashIcon: ImageView? = null
    private var innerIcon: ImageView? = null
    private var progressbarContainer: CardView? = null
    /**
     * This starts at 0, so setBadgeIconColor does nothing until updateProgress stores a value
     * above 0 other than 100.
     */
    private var progress: Int = 0
    private var progressIndicator: CircularProgressIndicator? = null

    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.bellador_circular_progress_bar,
            this,
            true
        )

        view?.apply {
            headerText = findViewById(R.id.headerTextView)
            bodyText = findViewById(R.id.bodyTextView)
            flashLayout = findViewById(R.id.flashLayout)
            flashIcon = findViewById(R.id.flashIcon)
            container = findViewById(R.id.container)
            innerIcon = findViewById(R.id.innerIcon)
            progressbarContainer = findViewById(R.id.progressbarContainer)
        }
    }

    /**
     * Every call puts a new CircularProgressIndicator in container in place of the one added
     * before, so each call to updateProgress leaves one.
     */
    private fun addProgressIndicator(@ColorInt color: Int, @ColorInt trackColor: Int, progress: Int) {
        val circularProgress = CircularProgressIndicator(context).apply {
            id = View.generateViewId()
            // The 64 by 64 size here is raw pixels, while indicatorSize below converts 64 through
            // dpToPx. The four parent constraints centre the indicator, with 4 dp margins on top
            // and bottom.
            layoutParams = ConstraintLayout.LayoutParams(
                64,
                64
            ).apply {
                startToStart = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                bottomMargin = 4.dpToPx()
                topMargin = 4.dpToPx()
            }
        }
        circularProgress.apply {
            // With max at 100, the progress argument reads as a percentage. For example, 40 fills
            // 40 of 100 steps, and the change is animated.
            this.max = 100
            this.setProgressCompat(progress, true)
            // The 180 degree view rotation moves the arc's starting point to the opposite side of
            // the circle.
            this.rotation = 180f
            this.indicatorDirection = CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE
            this.indicatorSize = 64.dpToPx() // Set circular progress size in pixels
            this.setIndicatorColor(color)
            this.trackColor = trackColor
            this.trackThickness = 4.dpToPx()
            this.trackCornerRadius = 8.dpToPx()
        }

        // On the first call progressIndicator is null, so nothing is removed and the new indicator
        // is simply added.
        progressIndicator?.let { container?.removeView(it) }
        container?.addView(circularProgress)
        progressIndicator = circularProgress
        (progressbarContainer?.layoutParams as? LayoutParams)?.apply {
            startToStart = circularProgress.id
            bottomToBottom = circularProgress.id
            topToTop = circularProgress.id
            endToEnd = circularProgress.id
        }?.let { progressbarContainer?.layoutParams = it }
        // The new indicator was added last and would draw above the badge, so the badge is raised
        // after every rebuild.
        flashLayout?.bringToFront()
    }

    fun updateProgress(progress: Int, @ColorRes currentProgressColor: Int? = null, @ColorRes currentTrackColor: Int? = null) {
        this.progress = progress
        // The card is reset to white on every call, and only the 100 branch gives it another
        // colour.
        progressbarContainer?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))

        when {
            // For example, 100 takes this branch, 57 or 150 take the next one, and 0 or -5 fall to
            // else.
            progress == 100 -> {
                addProgressIndicator(
                    color = ContextCompat.getColor(context, currentProgressColor ?: R.color.success_color),
                    trackColor = ContextCompat.getColor(context, currentTrackColor ?: R.color.light_green),
                    progress = progress
                )
                progressbarContainer?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        currentTrackColor ?: R.color.light_green
                    )
                )
                flashLayout?.apply {
                    // With no progress colour given, the tint list becomes null, so the green
                    // gradient drawable shows untinted.
                    backgroundTintList =
                        currentProgressColor?.let { ColorStateList.valueOf(ContextCompat.getColor(this.context, it)) }
                    setBackgroundResource(R.drawable.gradient_circle_green_shape)
                }
                flashIcon?.apply {
                    setImageResource(R.drawable.done)
                    e_2.j0(this, ContextCompat.getColor(this.context, R.color.white))
                }
            }

            // The default colours apply only where the caller passed null for that argument.
            progress > 0 -> {
                addProgressIndicator(
                    color = ContextCompat.getColor(context, currentProgressColor ?: R.color.progress_incomplete),
                    trackColor = ContextCompat.getColor(
                        context,
                        currentTrackColor ?: R.color.progress_incomplete_light
                    ),
                    progress
                )

                flashIcon?.apply {
                    setImageResource(R.drawable.flash_circle)
                    e_2.j0(this, ContextCompat.getColor(this.context, R.color.orange_light))
                }
                flashLayout?.apply {
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.white))
                    setBackgroundResource(R.drawable.background_circle)
                }
            }

            else -> {
                // Only this branch tints innerIcon, so the other branches keep whatever tint an
                // earlier call left. This branch also ignores both colour arguments.
                innerIcon?.let { e_2.j0(it, ContextCompat.getColor(context, R.color.silver_sand)) }
                addProgressIndicator(
                    color = ContextCompat.getColor(context, R.color.neutral_100),
                    trackColor = ContextCompat.getColor(context, R.color.neutral_100),
                    progress = progress
                )
                flashIcon?.apply {
                    setImageResource(R.drawable.flash_circle)
                    e_2.j0(this, ContextCompat.getColor(this.context, R.color.silver_sand))
                }

                flashLayout?.apply {
                    setBackgroundResource(R.drawable.background_circle)
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.neutral_100))
                }
            }
        }
    }

    fun setBadgeIconColor(@ColorRes color: Int) {
        // For example, stored progress 40 tints the icon, while 0 or 100 leave it unchanged.
        if (progress > 0 && progress != 100) {
            flashIcon?.let { e_2.j0(it, ContextCompat.getColor(context, color)) }
        }
    }

    /**
     * For example, Java mask 5 sets bits 1 and 4, so header and icon become null and only body is
     * passed through.
     */
    companion object {
        /**
         * setContent for Java callers, which pass the Kotlin call's defaults mask: bit 1 leaves the
         * header out, bit 2 the body, bit 4 the icon.
         */
        @JvmStatic
        fun setContent(view: BelladorCircularProgressbar, header: String?, body: String?, @DrawableRes icon: Int?, mask: Int) =
            view.setContent(
                if (mask and 1 != 0) null else header,
                if (mask and 2 != 0) null else body,
                if (mask and 4 != 0) null else icon
            )

        /** The same, under the name of the Kotlin default-arguments bridge that some callers use. */
        @JvmStatic
        @JvmName("setContent\$default")
        fun setContentWithDefaults(view: BelladorCircularProgressbar, header: String?, body: String?, @DrawableRes icon: Int?, mask: Int) =
            setContent(view, header, body, icon, mask)

        /**
         * This is an extension inside the companion, so callers must bring it into scope, for
         * example by importing it or with(BelladorCircularProgressbar).
         */
        fun BelladorCircularProgressbar.setContent(header: String? = null, body: String? = null, @DrawableRes icon: Int? = null) {
            // A null header sends the view to g_2.Y and leaves its previous text in place. A
            // non-null header replaces the text and sends the view to g_2.N0.
            headerText?.also { text ->
                header?.let {
                    text.text = it
                    g_2.N0(text)
                } ?: g_2.Y(text)
            }

            // Body follows the same rule as header, independently, so passing only a body leaves
            // the header to g_2.Y.
            bodyText?.also { text ->
                body?.let {
                    text.text = it
                    g_2.N0(text)
                } ?: g_2.Y(text)
            }

            innerIcon?.also { view ->
                view.run {
                    // A null icon leaves the current image and sends the view to g_2.Y. A resource
                    // id replaces the image first, then calls g_2.N0.
                    icon?.let { setImageResource(it); g_2.N0(this) } ?: g_2.Y(this)
                }
            }
        }
    }
}
