/*
 * Wraps a styled text field with a header, an error line, a trailing icon and a country code
 * selector, switching among e-mail, password, picker, date and phone behaviour. The constructor
 * only inflates styled_edit_text and finds the children; configure must then be called to set the
 * hint, header, text watcher and the mode's input type, padding, direction and click handlers.
 * showError and hideError swap the field's background drawable and the error line, while
 * getEditTextValue and setEditTextValue read and write the field.
 */
package com.bellador.app.ui.custom_view.headers

import android.content.Context
import android.text.InputType
import android.text.Spannable
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellador.app.R
import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import checks.checkNotNullEnum
import app.ui.util.RegistrationTextWatcher
import ordinals.enumOrdinal
import tw.m_2

class RegistrationEditTextView : ConstraintLayout {
    var editText: EditText? = null
        private set
    var iconView: ImageView? = null
    private var headerText: TextView? = null
    private var errorText: TextView? = null
    var countryCodeView: CountryCodeView? = null
    /**
     * Within this class it is only reset to false, by configure; showError and hideError leave it
     * unchanged.
     */
    var hasError: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(
        context,
        attrs
    ) {
        val inflater =
            context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater
        val view = inflater.inflate(R.layout.styled_edit_text, this, true)
        view?.apply {
            editText = findViewById(R.id.editText)
            iconView = findViewById(R.id.editTextIconPassword)
            headerText = findViewById(R.id.headerText)
            errorText = findViewById(R.id.errorMessageText)
            countryCodeView = findViewById(R.id.selectPhoneContainer)
        }
    }

    fun configure(
        hint: String?,
        headerText: Spannable?,
        editTextType: Int,
        countryCodeClickListener: (() -> Unit)? = null,
        textListener: (() -> Unit)? = null
    ) {
        editTextType.checkNotNullEnum("editTextType")
        hasError = false
        editText?.hint = hint
        this.headerText?.text = headerText
        // Each call adds another RegistrationTextWatcher, so configuring the same view twice
        // leaves both watchers attached.
        editText?.addTextChangedListener(RegistrationTextWatcher(this, textListener))
        // 0: e-mail, 1: password, 2: drop-down list, 3: date, 4: phone number
        when (editTextType.enumOrdinal()) {
            0 -> {
                editText?.apply {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                }
            }

            1 -> {
                setupTextDirection()
                editText?.apply {
                    // Setting a password inputType makes TextView switch to a monospace typeface,
                    // so the current typeface is saved and put back afterwards.
                    val typeface = this.typeface
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    this.typeface = typeface
                }

                // Toggles masking: a null transformation shows plain text and the password
                // transformation hides it; since the password inputType already set the mask, the
                // first tap reveals the text.
                iconView?.setOnClickListener {
                    editText?.let {
                        it.transformationMethod = if (it.transformationMethod != null) null
                        else PasswordTransformationMethod.getInstance()
                    }
                }
            }

            // Picker modes reuse countryCodeClickListener as the field's tap handler, because
            // setupPickerMode makes the field unfocusable.
            2 -> {
                setupTextDirection()
                iconView?.setImageResource(R.drawable.drop_list_down)
                setupPickerMode(countryCodeClickListener)
            }

            3 -> {
                setupTextDirection()
                // Overrides the RTL direction setupTextDirection just set while keeping its right
                // gravity and padding; running this before that call would lose the override.
                editText?.textDirection = View.TEXT_DIRECTION_LTR
                iconView?.setImageResource(R.drawable.calendar)
                setupPickerMode(countryCodeClickListener)
            }

            4 -> {
                editText?.apply {
                    inputType = InputType.TYPE_CLASS_PHONE
                    gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                }
                countryCodeView?.let { g_2.N0(it) }
                // Every layout pass of the selector resets only the field's left padding from
                // g_2.t(40f, ...), keeping top, right and bottom; the DEFAULT_VALUE fallbacks
                // matter only when editText is null, and then setPadding is not called. Each
                // configure call adds one more such listener.
                countryCodeView?.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    editText?.setPadding(
                        g_2.t(40f, v.context),
                        editText?.paddingTop ?: DEFAULT_VALUE,
                        editText?.paddingRight ?: DEFAULT_VALUE,
                        editText?.paddingBottom ?: DEFAULT_VALUE
                    )
                }
                countryCodeView?.setOnClickListener {
                    countryCodeClickListener?.invoke()
                }
            }
        }
    }

    /**
     * Shared by modes 1 to 3: passes the icon to g_2.N0, sets the left padding from g_2.t(40f,
     * context) and right-aligns the text in RTL direction.
     */
    private fun setupTextDirection() {
        iconView?.let { g_2.N0(it) }
        editText?.apply {
            setPadding(
                g_2.t(40f, context),
                paddingTop,
                paddingRight,
                paddingBottom
            )
            textDirection = View.TEXT_DIRECTION_RTL
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * The field can no longer take focus or show a cursor, so a tap only runs the given callback,
     * which may be null.
     */
    private fun setupPickerMode(countryCodeClickListener: (() -> Unit)?) {
        editText?.apply {
            isFocusable = false
            isClickable = true
            isFocusableInTouchMode = false
            isCursorVisible = false
            inputType = android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            setOnClickListener { countryCodeClickListener?.invoke() }
        }
    }

    /**
     * editText?.text is null when the field was not found, and that null goes straight to f_2.Z0.
     */
    fun getEditTextValue(): String = f_2.Z0(editText?.text)

    fun setEditTextValue(value: String) {
        editText?.setText(value)
    }

    fun setLeftSideText(text: String?) {
        // A null text leaves the current country code unchanged.
        text?.let { countryCodeView?.setCountryCode(it) }
    }

    /**
     * Sets the error background and the message, passes the message to m_2.a as well, and leaves
     * hasError as it is.
     */
    fun showError(message: String) {
        editText?.background =
            ContextCompat.getDrawable(context, R.drawable.error_edit_text_shape)

        errorText?.apply {
            this.text = message
            g_2.N0(this)
        }

        m_2.a(context, message)

    }

    /**
     * Reverses showError's background and passes the error line to g_2.Y, but the old message
     * stays in errorText.
     */
    fun hideError() {
        errorText?.let { g_2.Y(it) }
        editText?.background = ContextCompat.getDrawable(context, R.drawable.edit_text_shape)
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
