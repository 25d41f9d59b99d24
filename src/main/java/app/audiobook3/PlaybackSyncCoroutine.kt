package app.audiobook3

internal suspend fun syncPlayback(){
    val bookId = AudioBookManager.state.bookId

    // The current book's stored files are removed first, and the reload then runs in the form
    // used after a chapter file was deleted.
    AudioBookManager2.deleteBookFiles(bookId)

    AudioBookManager.reloadBook(
        update = true, currentPlaying = bookId, caller = 0
    )
}
