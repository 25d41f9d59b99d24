package app.util5

import android.widget.TextView

/** AppUtils.setClickableColoredText in the receiver form the Kotlin callers use. */
fun TextView.setClickableColoredText(
    text: String,
    coloredText: String,
    color: Int,
    bold: Boolean,
    onClick: () -> Unit,
) = AppUtils.setClickableColoredText(this, text, coloredText, color, bold, onClick)
