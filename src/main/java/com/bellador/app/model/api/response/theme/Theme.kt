/*
 * Holds a theme, a key plus a configuration string, and applies its styling to Android views.
 * parseConfigs parses the configuration string into a Configuration with Gson once and caches it
 * in parsedConfigs. The setter methods take a style object and write colors, sizes, typefaces, a
 * background or an icon size onto the given view, returning at once on a null style.
 * setButtonTheme, and setTextTheme for a known font weight, dereference MainApplication.appContext
 * with !!, so it must be set before either runs.
 */
package com.bellador.app.model.api.response.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bumptech.glide.f_2
import com.google.gson.Gson
import app.book.navigation.FontHelper
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.parcelize.Parcelize
import app.util2.AppHelpers
import com.google.gson.annotations.SerializedName

@Parcelize
data class Theme(
    @SerializedName("key")
    var key: String,
    @SerializedName("configuration")
    var configuration: String
) : Parcelable {

    // Cached result of parseConfigs(); not written to the parcel
    var parsedConfigs: Configuration? = null

    /**
     * Returns the cached Configuration if there is one; otherwise it passes the configuration
     * string through f_2.Z0, parses the result with Gson and stores it.
     */
    fun parseConfigs(): Configuration {
        if (parsedConfigs != null) {
            return parsedConfigs!!
        }

        val gson = Gson()
        val configuration = gson.fromJson(f_2.Z0(this.configuration), Configuration::class.java) as Configuration?
        parsedConfigs = configuration
        // If Gson yields null, the cache stays null and the !! throws NullPointerException, so the
        // next call parses again.
        return configuration!!
    }

    /**
     * Styles a TextView as a button: text color, size and weight, then a rounded background with a
     * state-dependent fill and a stroke.
     */
    fun setButtonTheme(button: ThemeButton?, view: TextView, enabled: Boolean) {
        if (button == null) return

        // A null or malformed textColor makes parseColor throw; the empty catch keeps the current
        // color and the rest of the styling still runs.
        try {
            view.setTextColor(Color.parseColor(button.textColor))
        } catch (e: Exception) {
        }

        // fontSize is a string, so "14" becomes 14sp, while a non-numeric value throws
        // NumberFormatException.
        val fontSize = button.fontSize
        if (fontSize != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        }

        // Only the exact strings normal and bold select a font; any other value, null included,
        // leaves the typeface unchanged.
        if (("normal" == button.fontWeight)) {
            view.setTypeface(
                FontHelper.loadTypeface(
                    MainApplication.appContext!!.getString(R.string.font_roman),
                    false,
                    MainApplication.appContext!!
                )
            )
        } else if (("bold" == button.fontWeight)) {
            view.setTypeface(
                FontHelper.loadTypeface(
                    MainApplication.appContext!!.getString(R.string.font_bold),
                    false,
                    MainApplication.appContext!!
                )
            )
        }

        // The defaults are an 8dp corner radius and a 0dp stroke, replaced only by the border
        // values that are present.
        var borderRadius = AppHelpers.dpToPx(8f, MainApplication.appContext!!).toFloat()
        var borderWidth = AppHelpers.dpToPx(0f, MainApplication.appContext!!).toFloat()
        if (button.border?.radius != null) {
            borderRadius = AppHelpers.dpToPx(button.border!!.radius.toFloat(), MainApplication.appContext!!).toFloat()
        }
        if (button.border?.size != null) {
            borderWidth = AppHelpers.dpToPx(button.border?.size!!, MainApplication.appContext!!).toFloat()
        }
        // A missing border color gives 0, a transparent stroke; a malformed one throws here,
        // outside any try.
        val borderColor = if (button.border?.color != null) Color.parseColor(button.border?.color) else 0

        // Same rounded corner treatment and the common corner radius on all four corners
        val shape = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, borderRadius).build()

        // ColorStateList takes the first state set that matches, so enabled views get the first
        // color and all other views get the second.
        val states: Array<IntArray?> = arrayOf<IntArray?>(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val buttonDrawable = MaterialShapeDrawable(shape)

        val colored: ColorStateList
        // If either background color is missing, both states fill with 0 (transparent); #FF0000
        // and #CCCCCC give red when enabled and grey when disabled.
        if (button.backgroundColor == null || button.disabled?.backgroundColor == null) {
            colored = ColorStateList(states, intArrayOf(0, 0))
        } else {
            colored = ColorStateList(
                states,
                intArrayOf(
                    Color.parseColor(button.backgroundColor),
                    Color.parseColor(button.disabled?.backgroundColor)
                )
            )
        }

        buttonDrawable.setFillColor(colored)
        buttonDrawable.setStrokeWidth(borderWidth)
        buttonDrawable.setStrokeColor(ColorStateList.valueOf(borderColor))

        view.setBackground(buttonDrawable)

        // This runs last, so these values override the text color and size set earlier; a missing
        // disabled textColor is caught and keeps the earlier color.
        if (enabled) {
            try {
                view.setTextColor(Color.parseColor(button.disabled?.textColor))
            } catch (e: Exception) {
            }

            val disabled = button.disabled
            if (disabled != null) {
                val disabledFontSize = disabled.fontSize
                if (disabledFontSize != null) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, disabledFontSize.toFloat())
                }
            }
        }
    }

    /**
     * iconSize is a dp string, so "24" becomes 24dp in pixels, set as both width and height on the
     * view's existing layout params.
     */
    fun setClosButtonTheme(icon: CloseIcon?, view: ImageView) {
        if (icon == null) return
        if (icon.iconSize != null) {
            val size = AppHelpers.dpToPx(
                java.lang.Float.parseFloat(
                    icon.iconSize!!
                ), view.getContext()
            )

            view.getLayoutParams().width = size
            view.getLayoutParams().height = size
        }

        if (icon.iconColor != null) {
            // The parsed color is passed with the view to e_2.j0; a malformed iconColor throws
            // from parseColor.
            com.bumptech.glide.e_2.j0(view, Color.parseColor(icon.iconColor))
        }
    }

    /**
     * Uses the same color, size and weight rules as the start of setButtonTheme, with no
     * background or disabled handling.
     */
    fun setTextTheme(text: ThemeText?, view: TextView) {
        if (text == null) return

        try {
            view.setTextColor(Color.parseColor(text.textColor))
        } catch (e: Exception) {
        }

        val fontSize = text.fontSize
        if (fontSize != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        }

        if (("normal" == text.fontWeight)) {
            view.setTypeface(
                FontHelper.loadTypeface(
                    MainApplication.appContext!!.getString(R.string.font_roman),
                    false, MainApplication.appContext!!
                )
            )
        } else if (("bold" == text.fontWeight)) {
            view.setTypeface(
                FontHelper.loadTypeface(
                    MainApplication.appContext!!.getString(R.string.font_bold),
                    false, MainApplication.appContext!!
                )
            )
        }
    }
}
