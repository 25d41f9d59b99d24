package reader

/** The book and session that the reader's session and reading timer report on (ReaderViewModel). */
class ReaderTrackingInfo {
    var bookId = ""
    var bookTitle = ""
    var sessionId = ""
}
