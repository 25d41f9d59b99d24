/*
 * Builds a simple header from the header_view layout: a title taken from the styled attributes and
 * a back button that calls the host's HeaderBackListener. A boolean attribute switches it to a
 * light style with a transparent root, a black back icon, black title text and a visible status
 * bar view.
 */
package com.bellador.app.ui.custom_view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellador.app.R
import fonts.FontUtils
import listeners.HeaderBackListener

class HeaderView : ConstraintLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    var onHeaderBack: HeaderBackListener? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    fun init(attrs: AttributeSet?, defStyle: Int) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.header_view, this, true)

        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.HeaderView, defStyle, 0
        )

        // Fonts are applied to the whole inflated tree before the title text is set.
        FontUtils.applyFont(view as ViewGroup)
        val backButton = view.findViewById<ImageView>(R.id.backButton)
        val title = view.findViewById<TextView>(R.id.title)

        // Index 1 of the styleable holds the title; when it is absent the text is set to null.
        title.text = a.getString(1)


        backButton.setOnClickListener { onHeaderBack?.onBackPressed() }

        // Index 0 selects the light style; MULTIPLY with opaque black turns the visible pixels of
        // the back icon black.
        if (a.getBoolean(0, false)) {
            findViewById<ConstraintLayout>(com.stripe.android.payments.R.id.root).setBackgroundColor(
                Color.TRANSPARENT)
            backButton.setColorFilter(resources.getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
            val statusBar = view.findViewById<View>(R.id.statusBar)
            statusBar.visibility = VISIBLE
            title.setTextColor(Color.BLACK)
        }
        a.recycle()
    }

}
