/*
 * Reads the cached pages for the view model and starts a ChapterParseTask over the book source.
 * usePdf is true only when that cache is non-null and non-empty. The task is handed a
 * ChaptersLoadedHandler built from those pages, the settings, the start index and the surface
 * width.
 */
package app.reader.layout

import app.justify.ChapterParseTask
import com.bellador.reader.repo.database.BookDatabase
import com.bellador.reader.ui.activity.ReaderActivity
import reader.ReaderViewModel
import a8.BookSource
import pagination.PaginationSource

internal suspend fun highlightsLoader(
    viewModel: ReaderViewModel,
    bookSource: BookSource,
    activity: ReaderActivity,
    readerSettings: PaginationSource,
    startIndex: Int,
    surfaceWidth: Long
) {
    val repository = BookDatabase.repository
    val pages = repository.getCachedPages(viewModel)
    val usePdf = pages != null && pages.isNotEmpty()
    ChapterParseTask(
        bookSource,
        usePdf,
        activity,
        ChaptersLoadedHandler(viewModel, readerSettings, pages, activity, startIndex, surfaceWidth)
    )
}
