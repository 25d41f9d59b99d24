package reader

import com.bellador.app.repo.local_db.room.model.LocalBook

/** Checks a downloaded book before the app announces it as ready to read. */
object BookFileChecker {

    /**
     * Whether [book] has a non-empty, writable file to open: its full edition file, or with
     * [allowSample] also its sample file. A missing book row cannot be opened.
     */
    @JvmStatic
    fun canOpen(book: LocalBook?, allowSample: Boolean): Boolean {
        if (book == null) return false
        return book.isFileDownloaded() || (allowSample && book.isFileDownloadedAlt())
    }
}
