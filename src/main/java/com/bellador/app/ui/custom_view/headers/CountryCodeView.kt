/*
 * Inflates a layout holding one TextView into this LinearLayout and lets callers set its country
 * code text. setCountryCode does nothing if that view was not found.
 */
package com.bellador.app.ui.custom_view.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bellador.app.R

class CountryCodeView : LinearLayout {
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.country_code_layout, this, true)
        root?.let {
            countryCodeText = it.findViewById<TextView>(R.id.codeCountryText)
        }
    }

    /**
     * This null initializer runs right after the super call and before the constructor body, so
     * the lookup above is not overwritten.
     */
    private var countryCodeText: TextView? = null

    fun setCountryCode(code: String) {
        countryCodeText?.let {
            it.text = code
        }
    }
}
