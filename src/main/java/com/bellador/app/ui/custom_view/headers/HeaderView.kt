/*
 * Inflates a header bar with a back button, a title and a share button, applies the app font to it
 * and styles it from XML attributes. Clicks on both buttons go to HeaderClickListener objects that
 * hold this view, each with a different number. Two boolean attributes switch to alternative
 * styles. E-ink devices get a reader background last, so it overrides either style.
 */
package com.bellador.app.ui.custom_view.headers

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellador.app.R
import com.bumptech.glide.e_2
import app.book.navigation.FontHelper
import app.ui.util.BackActionListener
import app.ui.util.HeaderClickListener
import app.util4.AppUtils

class HeaderView : ConstraintLayout {

    var onHeaderBack: BackActionListener? = null

    var onShareClicked: (() -> Unit)? = null
    lateinit var root: View

    constructor(context: Context) : super(context) {
        // defaultValue (0) is passed as defStyle, so no default style attribute is looked up.
        initView(null, com.bellador.app.ui.custom_view.headers.HeaderView.Companion.defaultValue)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, com.bellador.app.ui.custom_view.headers.HeaderView.Companion.defaultValue)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs, defStyle)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        root = inflater.inflate(R.layout.header_new_view, this, true)
        // The last argument, 0, means no default style resource is used.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HeaderView,
            defStyle,
            com.bellador.app.ui.custom_view.headers.HeaderView.Companion.defaultValue
        )
        // apply custom font
        FontHelper.applyToViewGroup(root as ViewGroup)

        val backButton = root.findViewById<ImageView>(R.id.back_button)
        val shareButton = root.findViewById<ImageView>(R.id.share_button)

        val title = root.findViewById<TextView>(R.id.title)
        // getString returns null when the attribute is unset, which leaves the title empty.
        title.text = typedArray.getString(2)

        backButton.setOnClickListener(
            HeaderClickListener(
                this,
                com.bellador.app.ui.custom_view.headers.HeaderView.Companion.defaultValue
            )
        )
        shareButton.setOnClickListener(HeaderClickListener(this, 1))

        // The index 1 style gives a transparent background, an accent-tinted back icon, a visible
        // bottom border and a black title.
        if (typedArray.getBoolean(1, false)) {
            root.findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.TRANSPARENT)
            backButton.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)

            root.findViewById<View>(R.id.bottom_border).visibility = VISIBLE

            title.setTextColor(Color.BLACK)
            e_2.j0(shareButton, Color.BLACK)
        }
        // The index 0 style runs second. If both flags are set, its background, tint and back icon
        // win over the index 1 style.
        if (typedArray.getBoolean(0, false)) {
            root.findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(Color.parseColor("#F6F6F6"))
            backButton.setColorFilter(resources.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
            backButton.setImageResource(R.drawable.x_button_back)
            root.findViewById<View>(R.id.bottom_border).visibility = VISIBLE

            title.setTextColor(Color.BLACK)
        }

        // The array is recycled only after both boolean reads.
        typedArray.recycle()


        val mainContainerV = root.findViewById<View>(R.id.root)
        // This is checked after the style flags, so on e-ink devices reader_black replaces
        // whichever background they set.
        if (AppUtils.isEInkSupported(mainContainerV.context)) {
            mainContainerV.setBackgroundColor(ContextCompat.getColor(mainContainerV.context, R.color.reader_black))
        }
    }

    fun setTitle(title: String) {
        // This relies on root, which every constructor sets through initView. The title view is
        // looked up again on every call.
        root.findViewById<TextView>(R.id.title).text = title
    }

    companion object {
        const val defaultValue = 0
    }
}
