/*
 * Shows the registration welcome header by inflating registration_welcome_layout into itself and
 * finding the skip button, back button and welcome text. setListeners then wires both buttons to
 * caller callbacks and can replace the welcome text; the skip button is also a public field, and
 * titleView exposes the text view read-only.
 */
package com.bellador.app.ui.custom_view.headers

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellador.app.R
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView

class RegistrationWelcomeHeader : ConstraintLayout {
    @JvmField
    var skipButton: Button? = null
    private var backButton: BelladorCircularImageView? = null
    private var welcomeText: TextView? = null

    /** The welcome text, for callers that lay it out. */
    val titleView: TextView? get() = welcomeText

    constructor(context: Context) : this(context, null)
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(
        context,
        attrs
    ) {
        val inflater =
            context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater
        val view = inflater.inflate(R.layout.registration_welcome_layout, this, true)
        view?.apply {
            skipButton = findViewById(R.id.skipButton)
            backButton = findViewById(R.id.backButton)
            welcomeText = findViewById(R.id.welcomeText)
        }
    }

    /**
     * Each call replaces both click listeners; a null callback still installs a listener that does
     * nothing on tap, and a null text keeps the current welcome text. backListener has no default,
     * so callers must pass it, even as null.
     */
    fun setListeners(
        skipListener: (() -> Unit)? = null,
        backListener: (() -> Unit)?,
        text: String? = null
    ) {
        skipButton?.setOnClickListener { skipListener?.invoke() }
        backButton?.setOnClickListener { backListener?.invoke() }
        text?.let { welcomeText?.text = it }
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
