/*
 * Wraps an image in a card whose corner radius is kept at half the smaller side of the view, so a
 * square view shows a circle. The constructor inflates the layout, finds the card and the image,
 * and applies the optional icon attribute. onLayout then recomputes the radius each time bounds
 * are assigned. For example, a 120 by 80 pixel view gets a radius of 40.
 */
package com.bellador.app.ui.custom_view.bellador.bellador

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bellador.app.R
import kotlin.math.min

class BelladorCircularImageView : FrameLayout {

    private val cardView: CardView?
    val imageView: ImageView?

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.icon_with_circle, this, true)
        cardView = view.findViewById(R.id.container)
        imageView = view.findViewById(R.id.icon)

        setAttributes(attrs)

        val width = this.width
        val height = this.height
        if (width > 0 && height > 0) {
            val radius = min(width, height) / 2f
            cardView?.radius = radius
        }
    }

    private fun setAttributes(attrs: AttributeSet?) {
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.BelladorCircularImageView)

        // first attribute of the styleable: the icon drawable
        val iconSourceId = a.getResourceId(0, -1)
        // -1 is the default passed above, so when the attribute is absent the image keeps whatever
        // the layout gave it.
        if (iconSourceId != -1) {
            imageView?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(this@BelladorCircularImageView.context, iconSourceId)
                )
            }
        }

        // The typed array must be recycled once it has been read, so the system can reuse it.
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top
        // Zero-sized bounds are skipped, so the radius is never set to 0 before the view has a
        // real size.
        if (width > 0 && height > 0) {
            val radius = min(width, height) / 2f
            cardView?.radius = radius
        }
    }
}
