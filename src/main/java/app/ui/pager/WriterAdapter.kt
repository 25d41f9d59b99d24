/*
 * Shows a paged list of a publisher's writers in a RecyclerView, building on LoadMoreAdapter.
 * createItem inflates each row and applies the app font to it. bindItem fills a row from the
 * PublisherWriterResponse at its position, and onLoadMore reports the end of the list to the
 * listener's fragment.
 */
package app.ui.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.book.navigation.FontHelper
import app.pagination2.LoadMoreAdapter
import com.bellador.app.R
import com.bellador.app.model.api.response.publisher.PublisherWriterResponse
import com.bumptech.glide.Glide
import writer.WritersResult
import writer2.WriterViewHolder
import app.util.ListUtils
import formatting.WriterInfoFormatter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation
import pt.EventLogger as ViewUnits
import glide.GlideRequests
import com.bumptech.glide.request.RequestOptions
import kotlin.math.pow

class WriterAdapter(view: RecyclerView) : LoadMoreAdapter(view) {

    private var shownOnce = false
    var listener: WritersResult? = null
    override fun onLoadMore() {

        // Only the first call reports the last page, and shownOnce is never reset. With no
        // listener set, the first call still sets the flag, so a listener assigned later never
        // gets the report.
        if (!shownOnce) {
            listener?.apply {
                fragment.isLastPage(writers, true)
            }
            shownOnce = true
        }

    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as WriterViewHolder?)?.apply {


            // Items hold PublisherWriterResponse values; any other item type throws
            // ClassCastException here.
            val publisherWriter = items[position] as PublisherWriterResponse
            this.publisherWriter = publisherWriter

            //item binding
            binding.apply {

                with(writerName) {
                    text= publisherWriter.name
                }
                with(writerBio) {
                    text = publisherWriter.bio
                }
                with(writerRating) {
                    val number = publisherWriter.averageRating
                    val pow = 10.0.pow(2)
                    // rounded to two decimals
                    val decimals = ListUtils.roundValue(number * pow) / pow
                    text = decimals.toString()

                }
                with(writerRatingBar) {
                   rating = publisherWriter.averageRating.toFloat()
                }
                with(writerRatingsCount) {
                    // The count is followed by a space and a fixed Arabic label, and the readers
                    // and reviews counts below follow the same pattern.
                    text = "${publisherWriter.rateCount} "+"تقييم"
                }
                with(writerReadersCount) {
                    text = "${publisherWriter.readerCount} "+"قارئ"
                }
                with(writerReviewsCount) {
                    text = "${publisherWriter.reviewCount} "+"مراجعة"
                }

                // The middle argument is passed as null, so only the birth and death years feed
                // the summary.
                val years= WriterInfoFormatter.lifeSummary(publisherWriter.birthYear, null, publisherWriter.deathYear)
                with(birthDeathText) {
                    text = years
                }

                (Glide.with(writerImage) as GlideRequests).load(publisherWriter.photoUrl)
                    .apply(RequestOptions.bitmapTransform(CornerTransformation(ViewUnits.toPixels(itemView, "itemView.context", 3f))))
                    .into(writerImage)


            }
        }

    }

    override fun createItem(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent?.context).inflate(R.layout.item_writer, parent, false).let {
            FontHelper.applyToViewGroup(it as ViewGroup)
            WriterViewHolder(it)
        }
}
