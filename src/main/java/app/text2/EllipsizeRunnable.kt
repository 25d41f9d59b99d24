/*
 * Cuts a TextView's text to a preview ending in an ellipsis and a tappable more label, or outside
 * mode 0 passes the work to the TrimmedText config. With trimMode 1 the cut is measured in
 * laid-out lines; otherwise trimLength is taken as a character count.
 */
package app.text2

import android.animation.LayoutTransition
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView

class EllipsizeRunnable(val config: TrimmedText, val textView: TextView, val text: CharSequence, val mode: Int) :
    Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                var j = config.trimLength
                val k = config.trimMode
                val moreTxt = config.moreText

                if (k == 1) {
                    // Needs a finished layout; before one exists it returns without touching the
                    // text.
                    if (textView.layout == null) return
                    // Text that already fits in trimLength lines is shown whole.
                    if (textView.layout.lineCount <= j) {
                        textView.text = text
                        return
                    }

                    val margins = textView.layoutParams as ViewGroup.MarginLayoutParams
                    val textTrim = text.toString().substring(
                        textView.layout.getLineStart(0),
                        textView.layout.getLineEnd(j - 1)
                    )

                    // Leaves room for the label, the ellipsis and a margin share: a 120-char cut,
                    // 9-char label and 24px right margin give 120 - (9 + 4 + 4) = 103.
                    j = textTrim.length - (moreTxt!!.length + 4 + margins.rightMargin / 6)
                }

                // A zero or negative length leaves the text as it was.
                if (j > 0) {
                    var spannableString: SpannableString = SpannableString.valueOf(
                        SpannableStringBuilder(text.subSequence(0, j)).append("...").append(moreTxt)
                    )
                    spannableString.setSpan(
                        ReadMoreSpan(config, textView, text, 1),
                        spannableString.length - moreTxt!!.length,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Animates the height change through the parent, which must be a ViewGroup.
                    if (config.expanded) {
                        val layoutTransition = LayoutTransition()
                        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

                        (textView.parent as ViewGroup).layoutTransition = layoutTransition
                    }

                    textView.text = spannableString
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }

            }
            else -> config.trimText(textView, text)
        }
    }
}
