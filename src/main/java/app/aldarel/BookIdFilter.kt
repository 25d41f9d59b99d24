/*
 * A predicate that matches an item by book id. Kind 0 casts the item to AudioBookItem, and any
 * other kind casts it to LocalBook.
 */
package app.aldarel

import app.model.audiobook.AudioBookItem
import com.bellador.app.repo.local_db.room.model.LocalBook

class BookIdFilter(
    private val bookId: Long,
    private val kind: Int
) : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = when (kind) {
        0 -> bookId == (item as AudioBookItem).entity.bookId
        else -> bookId == (item as LocalBook).id
    }
}
