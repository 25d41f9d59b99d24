/*
 * Feeds the reader's side drawer with four fixed rows followed by one row per table-of-contents
 * entry. The constructor copies the given entries, and the init block puts four blank placeholders
 * in front of them. Positions 0 to 3 become the book header, the highlights option, the bookmarks
 * option and a footer cell. Every later position falls to the default view type and becomes a
 * chapter row. Each holder gets the activity as its DrawerListener, and binding a chapter reads
 * the activity's current page to tick the chapter that holds it.
 */
package app.reader.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bridge.CallbackRouter
import app.pagination2.FooterViewHolder
import app.reader.ReaderBook
import app.reader.ReaderPreferences
import app.reader.adapter.holder.BookItem
import app.reader.adapter.holder.OptionViewHolder
import app.reader.adapter.holder.TocViewHolder
import app.reader.drawer.DrawerListener
import app.reader.layout.ReaderResource
import spannable.SpanHolder
import spannable.SpannableBuilder
import app.tasks.CharClass
import app.util5.AppUtils
import com.bellador.app.R
import com.bellador.reader.ui.activity.ReaderActivity
import com.bumptech.glide.Glide

class ReaderDrawerAdapter(
    drawer: ReaderActivity,
    items: ArrayList<ReaderPreferences>,
    val book: ReaderBook,
    val activity: ReaderActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity is kept under its DrawerListener type and handed to every view holder built in
     * onCreateViewHolder.
     */
    val drawer: DrawerListener = drawer

    val items = ArrayList(items)

    init {
        // Inserting at index 0 four times moves the real entries to start at position 4. With 10
        // chapters getItemCount returns 14, and chapter k (counting from 0) sits at position k +
        // 4.
        repeat(4) { this.items.add(0, ReaderPreferences()) }
    }

    override fun getItemViewType(indexd: Int): Int =
        when (indexd) {
            0 -> TYPE_HEAD
            1 -> TYPE_OPTIONS
            2 -> TYPE_BOOKMARKS
            3 -> TYPE_CORE_SPEECH
            else -> super.getItemViewType(indexd)
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TocViewHolder) {
            val item = items[position]
            viewHolder.item = item
            var hasCurrentDisplayedToc = false
            try {
                // This lookup throws when currentPageIndex is outside the page list, which sends
                // control to the catch before the range test runs.
                val displayPage = activity.pages[activity.currentPageIndex]
                val start = item.startPage

                // A null endPage means the chapter runs to the end. With startPage 12 and no
                // endPage, page 40 is marked as current. Pages count in the page list (a page's
                // pageNumber counts within its chapter).
                val end = item.endPage ?: Int.MAX_VALUE
                // The +1 turns the zero-based index into the number compared with startPage. Index
                // 11 gives 12, so a chapter spanning 12 to 20 is ticked and one spanning 1 to 11
                // is not.
                val shownPage = activity.currentPageIndex + 1
                hasCurrentDisplayedToc = start <= shownPage && shownPage <= end
            } catch (e: Exception) {
                // no readable current page: the chapter stays unmarked
            }
            val builder = SpannableBuilder()
            var holder: SpanHolder? = null
            // The holder chosen here styles both the title and, for the current chapter, the tick
            // appended after it.
            if (hasCurrentDisplayedToc) {
                holder = CharClass.defaultHolder()
            } else {
                holder = SpanHolder(CallbackRouter(18))
            }

            builder.append(item.title?.trim(), holder)
            if (hasCurrentDisplayedToc) {
                builder.append(" ✔ ", holder)
            }

            viewHolder.binding.title.text = builder
            // The title is trimmed only for display; the accessibility label uses it as stored.
            viewHolder.binding.title.contentDescription = "الذهاب لفصل : ${item.title}"
        } else if (viewHolder is OptionViewHolder) {
            // kind is fixed when the holder is created, so position 1 always binds as highlights
            // and position 2 as bookmarks.
            when (viewHolder.kind) {
                OptionViewHolder.TYPE_HIGHLIGHTS -> {
                    viewHolder.binding.titleView.setText(R.string.highlights)
                    viewHolder.binding.iconView.setImageResource(R.drawable.action_highlight_text)
                    viewHolder.binding.titleView.contentDescription = "الذهاب للملاحظات و العلامات"
                }
                OptionViewHolder.TYPE_BOOKMARKS -> {
                    viewHolder.binding.titleView.setText(R.string.bookmarks)
                    com.bumptech.glide.f_2.N0(viewHolder.binding.iconView, R.drawable.bookmark_empty_svg)
                    viewHolder.binding.titleView.contentDescription = "الذهاب للتأشيرات"
                }
            }
            // The icon's start margin is g_2.t(15.0f, context) plus ReaderResource.lineWidth, the
            // same offset the header gives its action image. Assigning layoutParams back makes the
            // view take the new margin.
            val layoutParams = viewHolder.binding.iconView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = com.bumptech.glide.g_2.t(
                15.0f,
                viewHolder.binding.iconView.context
            ) + ReaderResource.lineWidth
            viewHolder.binding.iconView.layoutParams = layoutParams

        } else if (viewHolder is BookItem) {
            val book = book
            val homeButton = viewHolder.binding.actionImage
            val coverView: ImageView = viewHolder.binding.bookImage
            val layoutParams = homeButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = com.bumptech.glide.g_2.t(
                15.0f,
                viewHolder.binding.actionImage.context
            ) + ReaderResource.lineWidth
            viewHolder.binding.actionImage.layoutParams = layoutParams
            val bookName = book.bookName
            // Name and author are set only when the book has a name; otherwise these views keep
            // whatever text they already hold.
            if (!TextUtils.isEmpty(bookName)) {
                viewHolder.binding.bookName.text = bookName
                viewHolder.binding.bookWriter.text = book.getMainAuthorName()

                viewHolder.binding.bookName.contentDescription = "إسم الكتاب : $bookName"
                viewHolder.binding.bookWriter.contentDescription = "إسم الكاتب : ${book.getMainAuthorName()}"
            }
            val cover = book.bookCoverImage
            // The cover is loaded only when bookCoverImage is non-empty, and an exception while
            // starting the Glide load is logged rather than thrown out of the bind.
            if (!TextUtils.isEmpty(cover)) {
                try {
                    Glide.with(coverView.context).load(cover).into(coverView)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
            // In search mode the header drops its background and shows both texts in reader_black.
            if (ReaderResource.searching) {
                viewHolder.binding.bookBackground.background = null
                viewHolder.binding.bookName.setTextColor(
                    ContextCompat.getColor(viewHolder.itemView.context, R.color.reader_black)
                )
                viewHolder.binding.bookWriter.setTextColor(
                    ContextCompat.getColor(viewHolder.itemView.context, R.color.reader_black)
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val drawerListener = drawer
        // Each fixed view type gets its own layout. The two option rows share one layout and
        // differ only by the kind passed in.
        return when (viewType) {
            TYPE_HEAD -> BookItem(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.reader_drawer_top_bar, viewGroup, false),
                drawerListener
            )

            TYPE_OPTIONS -> OptionViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.reader_drawer_option_cell, viewGroup, false),
                OptionViewHolder.TYPE_HIGHLIGHTS,
                drawerListener
            )

            TYPE_BOOKMARKS -> OptionViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.reader_drawer_option_cell, viewGroup, false),
                OptionViewHolder.TYPE_BOOKMARKS,
                drawerListener
            )

            TYPE_CORE_SPEECH -> FooterViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.reader_view_drawer_fehres_cell,
                    viewGroup,
                    false
                ),
                1
            )

            else -> TocViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.reader_drawer_toc_cell, viewGroup, false),
                drawerListener
            )
        }
    }

    companion object {
        /**
         * These values differ from the 0 that RecyclerView.Adapter returns by default, so chapter
         * rows never match one of the four fixed types; 1001 is not used.
         */
        private const val TYPE_HEAD: Int = 1000
        private const val TYPE_OPTIONS: Int = 1002
        private const val TYPE_BOOKMARKS: Int = 1003
        private const val TYPE_CORE_SPEECH: Int = 1004
    }
}
