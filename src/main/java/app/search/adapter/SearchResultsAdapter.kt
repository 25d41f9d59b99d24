/*
 * Shows search results of one kind (books, authors or publishers), fixed when the adapter is
 * built. createItem inflates the holder for that kind, and bindItem fills a holder from the item
 * at its position only when holder and item types match. onLoadMore forwards at most one page
 * request to loadMoreListener's fragment, guarded by loaded.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellador.app.R
import com.bellador.app.model.api.response.content.SingleAuthor
import com.bellador.app.model.api.response.content.SingleCategoryBook
import com.bellador.app.model.api.response.content.SinglePublisher
import com.bumptech.glide.Glide
import glide.GlideRequests
import glide.CornerRoundingTransformation as RoundedCorners
import app.pagination2.LoadMoreAdapter
import app.search2.FragmentPropertyHolder
import com.bumptech.glide.request.RequestOptions
import app.util2.AppHelpers
import app.ui.viewholder.AuthorViewHolder
import app.ui.viewholder.PublisherViewHolder
import app.ui.viewholder.SearchBookResultViewHolder

/**
 * searchKind alone selects the holder, so every row of one adapter uses the same layout; results
 * and searchTerm go only to book holders.
 */
class SearchResultsAdapter(
    val searchKind: SearchKind,
    val results: ArrayList<Any>,
    val searchTerm: String,
    recyclerView: RecyclerView,
) : LoadMoreAdapter(recyclerView) {

    /** For the search screen, which names the kind by its number. */
    constructor(type: Int, results: ArrayList<Any>, searchTerm: String, recyclerView: RecyclerView) :
        this(SearchKind.of(type), results, searchTerm, recyclerView)

    /**
     * When null, onLoadMore still sets loaded, so a listener attached afterwards gets no request
     * unless loaded is set back to false.
     */
    var loadMoreListener: FragmentPropertyHolder<LoadMoreAdapter>? = null

    /**
     * Nothing in this class sets it back to false; being public, only an outside write can clear
     * it.
     */
    var loaded = false

    // Asks for the next page only once, even when no listener is set.
    override fun onLoadMore() {
        if(loaded.not()) {
            loadMoreListener?.apply {
                fragment.loadMore(property, true)
            }
            loaded = true
        }
    }

    override fun createItem(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {

        // The when has no else branch, so the compiler requires a branch for every SearchKind; a
        // new kind fails to compile until one is added here.
        return when (searchKind) {
            SearchKind.BOOKS -> {
                SearchBookResultViewHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.view_holder_search_book_result, parent, false),
                    results, searchTerm
                )
            }
            SearchKind.AUTHORS -> {
                AuthorViewHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.view_holder_search_writer_result, parent, false)
                )
            }
            SearchKind.PUBLISHERS -> {
                PublisherViewHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.view_holder_search_publisher_result, parent, false)
                )
            }
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each branch binds only when holder and item types agree; a mismatched pair, such as a
        // book holder with a SingleAuthor, leaves the row's views as they were.
        if (holder is SearchBookResultViewHolder && item is SingleCategoryBook) {
            holder.singleCategoryBook = item
            holder.binding.apply {
                titleText.text = item.title
                authorText.text = item.defaultAuhtorName

                (Glide.with(holder.itemView) as GlideRequests)
                    .load(item.coverPhoto)
                    .U()
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                holder.itemView.context,
                                AppHelpers.dpToPx(2f, holder.itemView.context)
                            )
                        )
                    )
                    .into(coverImage)

                // The rating is set even when the bar is hidden below.
                val rating = item.averageRating.toFloat()
                ratingBar.rating = rating

                // isRatable only toggles visibility; GONE also frees the bar's space in the
                // layout.
                if (item.bookOptions.isRatable) {
                    ratingBar.visibility = View.VISIBLE
                } else {
                    ratingBar.visibility = View.GONE
                }

            }
        } else if (holder is AuthorViewHolder && item is SingleAuthor) {
            holder.bind(item)
        } else if (holder is PublisherViewHolder && item is SinglePublisher) {

            // In publisher rows subtitleText carries the name and titleText the book count.
            holder.binding.apply {
                subtitleText.text = item.name
                holder.publisher = item


                (Glide.with(holder.itemView) as GlideRequests)
                    .load(item.coverPhoto)
                    .placeholder(R.drawable.profile_placholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                holder.itemView.context,
                                AppHelpers.dpToPx(4f, holder.itemView.context)
                            )
                        )
                    )
                    .into(secondaryImageView)


                // The let block ends in an assignment and so returns Unit, never null, so the
                // elvis branch runs only when averageRating itself is null; that apply then runs
                // on the binding.
                item.averageRating?.let {
                    ratingBar.visibility = View.VISIBLE
                    ratingBar.rating = it.toFloat()
                } ?: apply {
                    ratingBar.visibility = View.GONE
                }

                // Same pattern: a null booksCount hides titleText and imageView together.
                item.booksCount?.let {
                    titleText.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    // A count of 12 renders as "12 كتب"; zero still shows, since only null hides
                    // the line.
                    titleText.text = "$it كتب"
                } ?: apply {
                    titleText.visibility = View.GONE
                    imageView.visibility = View.GONE
                }

            }
        }
    }
}
