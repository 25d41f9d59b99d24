/*
 * Shows one kind of row per adapter instance, chosen by the constructor's viewType: 0 and 1 are
 * book rows on the same layout, and any other value is a writer-quote row. Creating, binding and
 * loading more all branch on that same field, so the holders, the entries in items and
 * pendingAction must all match the chosen mode. Paging goes through onLoadMore, which acts on
 * pendingAction once and then sets handled. The caller must set pendingAction and call reset
 * before another load-more can take effect.
 */
package app.adapter3

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActionClickListener
import app.adapter.SingleCategoryBookViewHolder
import app.book.navigation.FontHelper
import app.books.FragmentBooksPair
import app.category.PagedBooksHolder
import app.parcel.ActionSource
import app.pagination2.LoadMoreAdapter
import app.ui.viewholder.CategoryBookItemViewHolder
import com.bellador.app.R
import com.bellador.app.model.api.response.content.SingleCategoryBook
import com.bellador.app.model.api.response.quote.WriterQuoteResponse
import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView
import com.bumptech.glide.Glide
import glide.GlideRequests
import glide.CornerRoundingTransformation as RoundedCornerTransformation
import pt.EventLogger as ViewUnits
import com.bumptech.glide.request.RequestOptions
import wd.WriterQuoteViewHolder
import writer.QuotesResult

class BookListAdapter2(
    val context: Context,
    recyclerView: RecyclerView,
    val actionSource: ActionSource,
    val viewType: Int
) : LoadMoreAdapter(recyclerView) {

    /**
     * Cast in onLoadMore to PagedBooksHolder in mode 0, FragmentBooksPair in mode 1 and
     * QuotesResult otherwise; a value of another type throws ClassCastException, and null only
     * marks the call as handled.
     */
    var pendingAction: Any? = null
    /**
     * Lets onLoadMore act once; it stays true until reset is called.
     */
    var handled = false

    fun reset() {
        handled = false
    }

    /**
     * Branches on the adapter's viewType field, not on the viewType argument, so every row in one
     * adapter is the same kind.
     */
    override fun createItem(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.single_categoty_book, parent, false)
                CategoryBookItemViewHolder(view, actionSource)
            }

            1 -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.single_categoty_book, parent, false)
                // The font pass runs for mode 1 and quote rows, but not for mode 0.
                FontHelper.applyToViewGroup(view as ViewGroup)
                // Throws ClassCastException if the adapter was built with a context that is not an
                // Activity.
                SingleCategoryBookViewHolder(view, context as Activity, actionSource)
            }

            else -> {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.layout_book_quote_view, parent, false)
                FontHelper.applyToViewGroup(view as ViewGroup)
                // The quote holder gets the adapter's actionSource here; binding later passes it
                // on to the quote view.
                WriterQuoteViewHolder(view).apply {
                    this.actionSource = this@BookListAdapter2.actionSource
                }
            }
        }
    }

    /**
     * Casts both the holder and items[position] by the same mode, so an item of the wrong model
     * type throws at bind time.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        when (viewType) {
            0 -> {
                (holder as CategoryBookItemViewHolder?)?.let { vh ->
                    val item = items[position] as SingleCategoryBook
                    (Glide.with(vh.itemView) as GlideRequests).loadString(item.coverPhoto).c0()
                        .S(
                            RequestOptions.bitmapTransform(
                                RoundedCornerTransformation(
                                    vh.itemView.context,
                                    ViewUnits.toPixels(vh.itemView, "itemView.context", 2.0f)
                                )
                            )
                        ).into(vh.binding.iconView)
                    vh.binding.titleView.text = item.title
                    vh.binding.subtitleView.text = item.defaultAuhtorName
                    // The detail view is hidden when there is no platform order; an order of 3
                    // shows the text "3".
                    if (item.platformOrder == null) {
                        vh.binding.detailView.visibility = View.GONE
                    } else {
                        vh.binding.detailView.visibility = View.VISIBLE
                        vh.binding.detailView.text = item.platformOrder.toString()
                    }
                    // The rating bar is visible only for quotable books, but its rating is set
                    // whatever the visibility.
                    if (item.bookOptions.isQuotable) {
                        vh.binding.ratingBar.visibility = View.VISIBLE
                    } else {
                        vh.binding.ratingBar.visibility = View.GONE
                    }
                    vh.binding.ratingBar.rating = item.averageRating.toFloat()
                    // Disabled so the bar only displays the average and cannot be changed by
                    // touch.
                    vh.binding.ratingBar.isEnabled = false
                    // Mode 0 registers action code 10, while mode 1 uses 0 for the same container
                    // click.
                    vh.binding.container.setOnClickListener(ActionClickListener(10, item, vh))
                }
            }

            1 -> {
                (holder as SingleCategoryBookViewHolder?)?.let { vh ->
                    val item = items[position] as SingleCategoryBook
                    (Glide.with(vh.itemView) as GlideRequests).loadString(item.coverPhoto)
                        .S(
                            RequestOptions.bitmapTransform(
                                RoundedCornerTransformation(
                                    vh.itemView.context,
                                    ViewUnits.toPixels(vh.itemView, "itemView.context", 2.0f)
                                )
                            )
                        ).into(vh.binding.iconView)
                    vh.binding.titleView.text = item.title
                    vh.binding.subtitleView.text = item.defaultAuhtorName
                    vh.binding.ratingBar.rating = item.averageRating.toFloat()
                    vh.binding.ratingBar.isEnabled = false
                    vh.binding.container.setOnClickListener(ActionClickListener(0, item, vh))

                    if (item.platformOrder == null) {
                        vh.binding.detailView.visibility = View.GONE
                    } else {
                        vh.binding.detailView.visibility = View.VISIBLE
                        vh.binding.detailView.text = item.platformOrder.toString()
                    }
                }
            }

            else -> {
                (holder as WriterQuoteViewHolder?)?.let { vh ->
                    val item = items[position] as WriterQuoteResponse
                    // The quote view is looked up by id on every bind, and the response is
                    // converted with toTopQuote before binding.
                    vh.itemView.findViewById<BookQuoteLayoutView>(R.id.bookQuoteLayoutView)
                        .bindQuote(item.toTopQuote(), false, vh.actionSource)
                }
            }
        }
    }


    /**
     * Does nothing while handled is true, so repeated scroll callbacks before the next reset
     * trigger at most one load.
     */
    override fun onLoadMore() {
        when (viewType) {
            0 -> {
                if (!handled) {
                    (pendingAction as PagedBooksHolder?)?.let {
                        val fragment = it.listener
                        val viewModel = fragment.viewModel
                        // Loads only while the next page exists: page 2 of 3 gives 3 <= 3 and
                        // loads, while page 3 gives 4 > 3 and hides the footer; with no paged data
                        // the total counts as 0, so the footer is hidden.
                        if ((viewModel.page + 1) <= (viewModel.booksPaged?.totalPages ?: 0)) {
                            fragment.viewModel.loadBooks()
                        } else {
                            // An exception from hiding the footer is dropped, so handled is still
                            // set after the branch.
                            try {
                                fragment.adapter?.hideFooter()
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    // Set even when pendingAction is null, so a null value still uses up this
                    // load-more until reset.
                    handled = true
                }
            }

            1 -> {
                if (!handled) {
                    (pendingAction as FragmentBooksPair?)?.let {
                        // Hands the current book list to the fragment with true.
                        it.fragment.checkLastPage(it.books, true)
                    }
                    handled = true
                }
            }

            else -> {
                if (!handled) {
                    (pendingAction as QuotesResult?)?.let {
                        // Hands the loaded quotes to the fragment's isLastPage with true.
                        it.fragment.isLastPage(it.quotes, true)
                    }
                    handled = true
                }
            }
        }
    }

}
