/*
 * Binds library books into a RecyclerView in one of two layouts, chosen by useNewDesign when each
 * holder is created. For libraryType 3 the rows come from localBooks; for any other type they come
 * from the inherited items list. bindItem first checks the holder class, then the data source, and
 * fills in the text, progress, cover and click listeners. After that it hides the detail widgets
 * when the holder's showDetails is false. onLoadMore passes at most one load request to disposable
 * until released is reset.
 */
package app.library.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActionClickListener
import app.library.LoadMoreAction as DisposableAction
import app.bookdetails2.ViewClickDispatcher
import app.analytics.EventLogger as ContextGetter
import app.library.adapter.ItemClickListener
import app.library.adapter.LibraryBookViewHolder
import app.library.adapter.OldLibraryBookViewHolder
import app.pagination2.LoadMoreAdapter
import app.util5.setClickableColoredText
import com.bellador.app.R
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem
import com.bellador.app.repo.local_db.room.model.LocalBook
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import glide.GlideRequests
import glide.CornerRoundingTransformation as RoundedCornerTransform

class LibraryBooksAdapter(
    val libraryType: Int,
    val allowSelection: Boolean,
    val showOptions: Boolean,
    val recycler: RecyclerView,
    val useNewDesign: Boolean
) : LoadMoreAdapter(recycler) {

    /**
     * onLoadMore sets this after forwarding a request, and while it stays true every later
     * load-more signal is ignored.
     */
    @JvmField var released: Boolean = false
    /**
     * Receives the load-more request; if it is null on the first signal, released is still set, so
     * that signal produces no request.
     */
    @JvmField var disposable: DisposableAction? = null
    /**
     * createItem passes this to each new-design holder when the holder is built, so it must be set
     * before holders are created; old-design holders never receive it.
     */
    @JvmField var onBookClick: ((Any, View) -> Unit)? = null
    @JvmField var onItemLongClick: ((Any) -> Unit)? = null
    @JvmField var onSelectionChanged: (() -> Unit)? = null
    /**
     * Source of rows only when libraryType is 3; a null entry skips all content binding, so the
     * recycled holder keeps the text it showed before.
     */
    var localBooks: List<LocalBook?> = emptyList()
    /**
     * With a null items list and a type other than 3 the count is 0, so bindItem never indexes
     * items.
     */
    override fun getItemCount(): Int =  if (libraryType == 3) localBooks.size else items?.size ?: 0
    override fun onLoadMore() {
        if (!released) {
            disposable?.onLoadMore()
            released = true
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LibraryBookViewHolder) {
            // Local rows are looked up by adapter position in localBooks, which must match the
            // count given by getItemCount.
            if (libraryType == 3) {
                val local = localBooks[position]
                if (local is LocalBook) {
                    val entry = holder
                    entry.bookId = local.id
                    // May be null; the title then falls back to empty text and the title click
                    // dispatcher receives null.
                    val book = local.findAvailableFile()
                    holder.binding.run {
                        titleView.setClickableColoredText(
                            "",
                            book?.name ?: "",
                            R.color.colorPrimary,
                            false
                        ) { }
                        titleView.setOnClickListener(ViewClickDispatcher(book, 19))
                        subtitleView.text = local.localDir
                        subtitleView.applyTypeface(2)
                        actionsLayout.setOnClickListener(ActionClickListener(5, entry, local))
                        actionButton.bind(local, false)
                        // The last argument is true only when the holder is not in reading mode.
                        libraryProgress.bind(
                            local,
                            local.downloadState,
                            entry.tabType,
                            !entry.isReadingMode
                        )
                        // These are set visible again on every bind because the showDetails block
                        // below may have hidden them the last time this recycled holder was used.
                        actionsLayout.visibility = View.VISIBLE
                        badgeImage.visibility = View.VISIBLE
                        (Glide.with(entry.itemView) as GlideRequests)
                            .load(local.coverUrl)
                            .U()
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCornerTransform(
                                        entry.itemView.context,
                                        ContextGetter.dpToPx(entry.itemView, "itemView.context", 2.0f)
                                    )
                                )
                            )
                            .into(coverImage)
                        authorView.setOnClickListener(ItemClickListener(entry, 2))
                    }
                }
            } else {
                // An electronic-book item is cast to both UnifiedLibraryBookItem and
                // ReadingListItemResponse, so it must be both; otherwise the cast throws
                // ClassCastException.
                if ((items[position] as UnifiedLibraryBookItem).isElectronicBook) {
                    (holder as LibraryBookViewHolder).bindBook(items[position] as UnifiedLibraryBookItem)
                    (holder as LibraryBookViewHolder).binding.actionButton.bind(
                        items[position] as ReadingListItemResponse,
                        false
                    )
                } else {
                    (holder as LibraryBookViewHolder).bindBook(items[position] as UnifiedLibraryBookItem)
                }
            }

            // Runs after either data source has been bound, so for holders without details it
            // overrides the visibility set above; the edit button is optional and is skipped when
            // absent.
            holder.takeIf { !it.showDetails }?.run {
                binding.apply {
                    actionsLayout.visibility = View.GONE
                    badgeImage.visibility = View.GONE
                    libraryProgress.editButton?.visibility = View.GONE
                }
            }
        } else if (holder is OldLibraryBookViewHolder) {
            if (libraryType == 3) {
                val local = localBooks[position]
                if (local is LocalBook) {
                    val entry = holder
                    entry.bookId = local.id
                    holder.binding.run {
                        // Local books have no rating. The file name goes into authorText and the
                        // directory into lastReadText, so these views do not show author or
                        // last-read data here.
                        ratingBar.visibility = View.GONE
                        authorText.text = local.findAvailableFile()?.name ?: ""
                        lastReadText.text = local.localDir
                        ratingContainer.setOnClickListener(ActionClickListener(7, entry, local))
                        downloadButton.bind(local, false)
                        // This layout's progress bind takes the download state first and the book
                        // last, the reverse of the new-design call.
                        libraryProgress.bind(local.downloadState, entry.tabType, local)
                        ratingContainer.visibility = View.VISIBLE
                        badgeImage.visibility = View.VISIBLE
                        (Glide.with(entry.itemView) as GlideRequests)
                            .load(local.coverUrl)
                            .U()
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCornerTransform(
                                        entry.itemView.context,
                                        ContextGetter.dpToPx(entry.itemView, "itemView.context", 2.0f)
                                    )
                                )
                            )
                            .into(coverImage)
                    }
                }
            } else {
                val entry = holder
                // In the old design, every non-local item must be a ReadingListItemResponse, or
                // the cast throws.
                val reading = items[position] as ReadingListItemResponse
                entry.bookId = reading.bookId
                holder.binding.run {
                    authorText.text = reading.defaultAuthorName
                    lastReadText.text = reading.title
                    // A missing rating becomes "0.0", which is zero stars. A value such as "4.5"
                    // gives 4.5, and text that is not a number makes toFloat throw
                    // NumberFormatException.
                    val count = reading.averageRating ?: "0.0"
                    ratingBar.rating = count.toFloat()
                    badgeImage.visibility = View.VISIBLE
                    downloadButton.bind(reading, false)
                    // Example: progressPosition 45 with pageCount 300 gives 45/300*100 = 15. A
                    // pageCount of 0 or less gives 0 rather than dividing by zero.
                    val roundedPercent = if (reading.pageCount > 0) Math.round(reading.progressPosition / reading.pageCount * 100).toInt() else 0
                    libraryProgress.bind(roundedPercent, entry.tabType, reading)
                    // The rating bar is shown only for quotable books, so it is set in both
                    // branches because recycled holders keep the earlier state.
                    if (reading.bookOptions.isQuotable) {
                        ratingBar.visibility = View.VISIBLE

                    } else {
                        ratingBar.visibility = View.GONE
                    }
                    (Glide.with(entry.itemView) as GlideRequests)
                        .load(reading.coverImageUrl)
                        .U()
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCornerTransform(
                                    entry.itemView.context,
                                    ContextGetter.dpToPx(entry.itemView, "itemView.context", 2.0f)
                                )
                            )
                        )
                        .into(coverImage)
                    // This is set visible again for the same recycling reason, since the
                    // hide-details block below may have hidden it.
                    ratingContainer.visibility = View.VISIBLE
                    ratingContainer.setOnClickListener(ActionClickListener(6, entry, reading))
                }
            }
            // For old-design holders without details, the whole progress view is hidden, not just
            // an edit button.
            val entry = holder
            if (!entry.showDetails) {
                entry.binding.apply {
                    ratingContainer.visibility = View.GONE
                    badgeImage.visibility = View.GONE
                    libraryProgress.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Only the new-design holder receives showOptions and the click callbacks; both holders
     * receive libraryType and allowSelection.
     */
    override fun createItem(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (useNewDesign) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.my_library_item, parent, false)
            return LibraryBookViewHolder(view, libraryType, allowSelection, showOptions, onBookClick, onItemLongClick)
        } else {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.my_old_library_item, parent, false)
            return OldLibraryBookViewHolder(view, libraryType, allowSelection)
        }
    }

}
