package app.audiobook3

import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity
import app.audiobook.data.AudioBookLocalStore
import audiobook.AudioBookDataModel
import di.RepositoryProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the saved entity for the current book and starts a session carrying its stored progress
 * data.
 */
class AudioBookEntityLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository is built once on demand; each DAO may be null when no database instance
        // exists.
        if (RepositoryProvider.repository == null) {
            val audioBookDao = AudioBookDatabase.getInstance()?.audioBookDao()
            val progressDao = AudioBookDatabase.getInstance()?.progressDao()
            val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
            val listeningSessionDao = AudioBookDatabase.getInstance()?.listeningSessionDao()
            RepositoryProvider.repository = AudioBookLocalStore(audioBookDao, progressDao, chapterDao, listeningSessionDao)
        }
        val repository = RepositoryProvider.repository
        val entity: AudioBookEntity? = if (repository == null) {
            null
        } else {
            // With no book id the lookup uses -1.
            repository.getAudioBook(AudioBookManager.state.bookId ?: -1L)?.entity
        }
        val bookId = AudioBookManager.state.bookId ?: -1L
        val editionId = AudioBookManager.state.bookEditionId ?: -1L
        val state = AudioBookManager.state
        // A null title or cover becomes an empty string; the stored book fills in names and ids.
        val request = AudioBookDataModel(
            bookId, editionId, state.bookName ?: "", state.bookCoverUrl ?: "",
            state.isSample, entity?.type == "FREE",
            entity?.authorName, entity?.authorId, entity?.mainAuthorName, entity?.mainAuthorId,
            state.bookPublisher ?: entity?.publisherName, entity?.publisherId, entity?.categoryName, entity?.categoryId,
            entity?.parentCategoryName, entity?.parentCategoryId, entity?.narratorName, entity?.narratorId
        )
        // Entity fields are null when there is no repository or stored book, and the request is
        // still sent. The loaded chapters start the book again; a failure changes nothing.
        AudioBookManager2.loadAndStartSession(
            request,
            {},
            PlayerStateHandler.chaptersHandler,
            PlayerStateHandler.noopHandler
        )
    }
}
