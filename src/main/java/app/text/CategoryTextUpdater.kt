/*
 * Applies the received span specs to the summary between startIndex and endIndex. The summary is
 * then shown in the text view, if one is present.
 */
package app.text

import android.widget.TextView
import spans2.SpanSpec
import spans2.SpannedBuilder

class CategoryTextUpdater(
    private val summary: SpannedBuilder,
    private val startIndex: Int,
    private val endIndex: Int,
    private val textView: TextView?,
) : (ArrayList<SpanSpec>) -> Unit {
    override fun invoke(specs: ArrayList<SpanSpec>) {
        summary.applySpans(
            startIndex, endIndex, *specs.toTypedArray()
        )

        textView?.text = summary
    }
}
