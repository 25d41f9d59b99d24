package app.audiobook3

internal suspend fun syncPlayback(){
    val bookId = AudioBookManager.state.bookId

    // The current book's stored files are removed first, and the reload then runs with deleteFiles
    // set.
    AudioBookStorage.deleteBookFiles(bookId)

    AudioBookManager.reloadBook(
        deleteFiles = true
    )
}
