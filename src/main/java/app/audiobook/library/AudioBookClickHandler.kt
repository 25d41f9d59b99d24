/*
 * Turns a click value from the audiobook library into an action. The type is fixed when the
 * handler is built, so each instance serves one kind of click. Type 0 expects an AudioBookItem and
 * starts loading that book through the fragment's sortState object. Any other type expects a
 * number, treats it as an edition id and launches a navigation action for it.
 */
package app.audiobook.library

import app.book.navigation.AppNavigator
import app.callbacks3.ClickListenerWithArgs
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import audiobook.AudioBookDataModel
import app.model.audiobook.AudioBookItem

class AudioBookClickHandler(
    val fragment: AudioBookLibraryFragment,
    val type: Int
) : (Any?) -> Unit {

    /**
     * In each branch the cast throws if the value has another type, and for type 0 a null value
     * also fails the cast.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val item = value as AudioBookItem
                val book = item.entity

                // Only a type of exactly "FREE" marks the book free. A missing title, cover or
                // author name becomes an empty string.
                fragment.sortState.startAudioBookLoad(
                    AudioBookDataModel(
                        book.bookId,
                        book.editionId,
                        book.title.orEmpty(),
                        book.cover.orEmpty(),
                        book.isSample,
                        book.type == "FREE",
                        book.authorName.orEmpty(),
                        book.authorId,
                        book.mainAuthorName,
                        book.mainAuthorId,
                        book.publisherName,
                        book.publisherId,
                        book.categoryName,
                        book.categoryId,
                        book.parentCategoryName,
                        book.parentCategoryId,
                        book.narratorName,
                        book.narratorId
                    ),
                    ClickListenerWithArgs(12, fragment, item)
                )
            }

            else -> {
                // Any Number kind is accepted. For example, an Int 42 becomes 42L and is passed on
                // as the string "42".
                val editionId = (value as Number).toLong()
                // When the fragment is not attached its context is null, so the click does
                // nothing.
                fragment.context?.let {
                    AppNavigator.launchAction(
                        it,
                        ActionSource(ActionSourceScreen.library_downloaded_books),
                        editionId.toString(),
                        false
                    )
                }
            }
        }
    }
}
