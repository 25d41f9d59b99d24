/*
 * Stores user positions, then a snapshot of the current layout settings for the edition. Positions
 * are inserted first. Without a layout engine the function returns right after that, leaving the
 * old snapshot in place. Otherwise a BookFormat is built from the last chapter's end offset, the
 * settings and static ReaderResource values. The highlight DAO's table is then cleared and the one
 * new row inserted.
 */
package app.reader.data

import com.bellador.reader.model.db.UserPosition
import app.reader.Chapter
import app.reader.layout.DatabaseHolder
import app.reader.layout.ReaderResource
import app.util5.AppUtils
import com.bellador.reader.model.db.BookFormat
import reader.ReaderViewModel

suspend fun SaveBookFormat(
    viewModel: ReaderViewModel,
    items: List<UserPosition>,
    readerResource: ReaderResource
) {
    try {
        val bookDatabase = DatabaseHolder.getDatabase(
            viewModel.localBookInfo.editionId
        )!!
        bookDatabase.getUserPositionDao().insertUserPositions(items)

        val lineSplitter = readerResource.layoutEngine
        if (lineSplitter == null) {
            return
        }
        // An empty chapter list throws here, and the error is only logged.
        val bookLength = (readerResource.chapters.last() as Chapter).endOffset
        val fontFamily = ReaderResource.settings
        // The extra size setting is added to the family's base text size, so fontAdd 2 with
        // textSize 16 gives 18.
        val fontSize = fontFamily.fontAdd + fontFamily.fontFamily.textSize
        val fontName = fontFamily.fontFamily.name
        val label = lineSplitter.label
        val typefaceData = lineSplitter.secure
        val continuousVerticalScroll = fontFamily.isContinuousVerticalScrollEnabled
        val lineSpacing = fontFamily.readerLineSpacing
        val headerHeight = ReaderResource.contentWidth
        val footerHeight = ReaderResource.contentHeight
        val readerWidth = ReaderResource.firstPageIndex
        val readerHeight = ReaderResource.lastPageIndex
        val forcedBold = fontFamily.isForcedBold

        val bookFormat = BookFormat(
            bookLength,
            fontSize,
            fontName,
            label,
            typefaceData,
            62,
            continuousVerticalScroll,
            lineSpacing,
            headerHeight,
            footerHeight,
            readerWidth,
            readerHeight,
            forcedBold
        )

        bookDatabase.getHighlightDao().deleteAll()

        bookDatabase.getHighlightDao().insertBookDbInfoSimple(bookFormat)
    } catch (e: Exception) {
        AppUtils.logException(e)
    }
}
