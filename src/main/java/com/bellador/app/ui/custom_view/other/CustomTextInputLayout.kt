/*
 * A text input layout that restyles its error label every time an error is set. After the parent
 * updates the error, it finds the label by the Material library's id, aligns it to the view's end,
 * adds top padding, and sets a custom font and a smaller size.
 */
package com.bellador.app.ui.custom_view.other

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.bellador.app.R
import util.dpToPx
import app.book.navigation.FontHelper

class CustomTextInputLayout : TextInputLayout {
    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        // Returns without styling when no error label is found in the layout.
        val textError = findViewById<TextView>(R.id.textinput_error) ?: return
        textError.textAlignment = TEXT_ALIGNMENT_VIEW_END
        textError.setPadding(0, dpToPx(5f, textError.context), 0, 0)
        textError.typeface = FontHelper.loadTypeface(
            textError.resources.getString(R.string.font_anticon_regular),
            false,
            textError.context
        )
        // The plain textSize setter reads 10 as scaled pixels.
        textError.textSize = 10f

    }
}
