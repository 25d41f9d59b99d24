package app.bookdetails2

import app.book.navigation.AppNavigator
import ui.reviews.BookDetailsPagerAdapter

/**
 * The book screen's toolbar actions; kind picks the action: 3 leaves the screen as the back key does, 4 opens the
 * add-to-list sheet for the book (reloading the book once it is added; a list it is not on is -1,
 * as the sheet and the book screen read it), 5 shares the book.
 * Kind 0 is the screen's lazily made tab-pager adapter (pagerAdapter) and does nothing when run.
 * The book actions do nothing before the book has loaded.
 */
class BookDetailsActionHandler(private val fragment: BookDetailsFragment, private val kind: Int) : () -> Unit {
    /** The book screen's about, reviews and quotes pages (kind 0, made lazily by the fragment). */
    fun pagerAdapter(): BookDetailsPagerAdapter = BookDetailsPagerAdapter(fragment.requireActivity())

    override fun invoke() {
        when (kind) {
            3 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> {
                val book = fragment.bookViewModel.bookInfo ?: return
                val edition = book.editionInfo
                AppNavigator.showAddBookToList(
                    book.bookId,
                    edition?.editionId ?: 0L,
                    book.memberEbookListing ?: -1,
                    book.memberAudioListing ?: -1,
                    edition?.pageCount ?: 0,
                    (book.memberProgress ?: 0L).toInt(),
                    false
                ) { fragment.bookViewModel.loadBookInfo() }
            }
            5 -> {
                val book = fragment.bookViewModel.bookInfo ?: return
                AppNavigator.showShareBook(fragment.requireActivity(), book)
            }
            else -> Unit
        }
    }
}
