/*
 * Inflates a promo code entry into this ConstraintLayout: a text field, an apply button, a remove
 * icon and a status message. Clicks and text changes go to PromoCodeClickListener and
 * InputTextWatcher instances, each given this view and a number. The PromoCodeHandler is built
 * lazily on first use. setPromoCodeContainerFailure marks the field as failed and shows a message.
 * resetPromoCode restores the field, button and status, sets promoApplied to false, and clears any
 * override campaign held by CampaignHelper.
 */
package com.bellador.app.ui.fragments.subscribe.promo_code

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.input.InputTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.aldarel.CampaignHelper
import com.bellador.app.R
import com.bumptech.glide.g_2
import app.subscribe.promo.PromoCodeAction
import app.subscribe.promo.PromoCodeClickListener
import app.subscribe.promo.PromoCodeHandler

class PromoCodeView : ConstraintLayout {

    /**
     * Built on first access to promoCodeHandler, by PromoCodeAction with this view's loading,
     * success and failure actions.
     */
    private val promoCodeHandlerLazy = lazy {
        // PromoCodeAction is built with this view and 3, then invoked, and its result is cast. A
        // result that is not a PromoCodeHandler throws ClassCastException on first access.
        PromoCodeAction(
            this,
            3
        )() as PromoCodeHandler
    }

    /**
     * Every read goes through the lazy, so the first read builds the handler and later reads
     * return that same instance.
     */
    val promoCodeHandler: PromoCodeHandler get() = this@PromoCodeView.promoCodeHandlerLazy.value

    val removePromoCodeIcon: ImageView?

    val promoCodeEditText: EditText?

    val activePromoCodeButton: Button?

    val promoCodeStatusMessage: TextView?


    var promoApplied: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.subscription_promo_code_layout, this, true)
        removePromoCodeIcon = view.findViewById<ImageView>(R.id.removePromoCode)
        promoCodeEditText = view.findViewById<EditText>(R.id.promoCodeEditText)
        activePromoCodeButton = view.findViewById<Button>(R.id.activePromoCodeButton)
        promoCodeStatusMessage = view.findViewById<TextView>(R.id.promoCodeStatusMessage)
        // The remove icon, the apply button and the text watcher are told apart by the numbers 0,
        // 1 and 2.
        removePromoCodeIcon?.setOnClickListener(PromoCodeClickListener(this, 0))

        activePromoCodeButton?.setOnClickListener(PromoCodeClickListener(this, 1))

        promoCodeEditText?.addTextChangedListener(InputTextWatcher(this, 2))
    }

    /**
     * A null error, the default, falls back to the wrong_promo_code string, while a given message
     * is shown as is.
     */
    fun setPromoCodeContainerFailure(error: String? = null) {
        promoCodeEditText?.setBackgroundResource(R.drawable.promo_code_edit_text_failure_background)
        promoCodeStatusMessage?.run {
            text = error ?: context?.run { getString(R.string.wrong_promo_code) }
            setTextColor(ContextCompat.getColor(context, R.color.error_color))
            g_2.N0(this)
        }
    }

    /**
     * Turns every input flag on the field back on and sets plain text input, so the field accepts
     * typing whatever state earlier code left it in.
     */
    fun resetPromoCode() {
        promoCodeEditText?.text?.clear()
        promoCodeEditText?.setBackgroundResource(R.drawable.promo_code_edit_text_background)
        promoCodeStatusMessage?.let { g_2.Y(it) }
        activePromoCodeButton?.text = context?.getString(R.string.active_promo_code)
        promoCodeEditText?.run {
            isEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
            isLongClickable = true
            inputType = InputType.TYPE_CLASS_TEXT
        }
        promoApplied = false
        // Reading promoCodeHandler here builds the handler if it did not exist yet, even when no
        // override campaign is set.
        val handler = promoCodeHandler
        // The override is cleared and campaigns refetched only when one was set. A null
        // onReset skips the refetch, but the override is still cleared.
        if (CampaignHelper.overrideCampaign != null) {
            CampaignHelper.overrideCampaign = null
            handler.onReset?.invoke()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
