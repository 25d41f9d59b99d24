/*
 * Backs one reader page row: it binds the justified text view, stores the page and its position,
 * colors a bottom border by bookmark state, and strips page-link spans before reapplying the
 * page's highlights.
 */
package app.reader.adapter2

import android.text.SpannableString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.reader.databinding.JustifiedTextBaseBinding
import app.reader.layout.ReaderResource
import app.reader.text2.PageLinkSpan
import com.bellador.app.R
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.view.JustifiedTextView

class ReaderPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Construction fails if bind returns null for this view.
     */
    private val binding = DataBindingUtil.bind<JustifiedTextBaseBinding>(view)!!

    @JvmField
    var offset: Int = 0
    @JvmField
    var index = 0
    @JvmField
    var bookPage: BookPage? = null

    fun getTextView(): JustifiedTextView = this.binding.justifiedText

    fun setHighlighted(isBookMarked: Boolean) {
        // With borders off nothing changes, so any earlier background stays.
        if (ReaderResource.bordersEnabled && ReaderResource.settings.showPageBorders) {
            if (isBookMarked) {
                this.binding.justifiedText.setBackgroundResource(R.drawable.bottom_border_green)
            } else {
                this.binding.justifiedText.setBackgroundResource(R.drawable.bottom_border_red)
            }
        }
    }

    fun clearSpansAndBind() {
        val spannedString = getTextView().text
        if (spannedString != null) {
            // Only SpannableString text has its PageLinkSpans removed; other text types keep them.
            if (spannedString is SpannableString) {
                val spannableString = spannedString as SpannableString
                val spans = spannableString.getSpans(0, spannableString.length, PageLinkSpan::class.java)

                for (span in spans)
                    spannableString.removeSpan(span)
            }
        }

        // bookPage must be set before this call or the !! throws.
        getTextView().applyHighlights(bookPage!!)
    }
}
