/*
 * Custom header container that, once inflated from XML, inflates its own SubscribeHeaderBinding
 * layout into itself and applies the app font to the binding's header layout.
 */
package com.bellador.app.ui.custom_view.design_new

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import databinding.SubscribeHeaderBinding

import font.FontUtils

class SubscribeHeader : ConstraintLayout {
    /**
     * Set only in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bi: SubscribeHeaderBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this header before the
        // font is applied.
        bi = SubscribeHeaderBinding.inflate(layoutInflater, this, true)
        FontUtils.applyFont(bi.headerLayout as ViewGroup)
    }
}
