package app.audiobook3

import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity
import di.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import app.audiobook2.AudioBookRepository
import state.BookInfo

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
            RepositoryProvider.repository = AudioBookRepository(audioBookDao, progressDao, chapterDao, listeningSessionDao)
        }
        val repository = RepositoryProvider.repository
        val entity: AudioBookEntity? = if (repository == null) {
            null
        } else {
            // With no book id the lookup uses -1.
            repository.getBookWithChapters(AudioBookManager.state.bookId ?: -1L)?.book
        }
        val bookId = AudioBookManager.state.bookId ?: -1L
        val sId = AudioBookManager.state.sessionId ?: -1L
        val state = AudioBookManager.state
        // A null author becomes an empty string and a null cardCreationRequested counts as false.
        val request = BookInfo(
            bookId, sId, state.title, state.authorName ?: "",
            state.cardCreationRequested == true, AudioBookManager.state.accessType == "FREE",
            entity?.progressJson, entity?.progressSyncedAt, entity?.bookmarksJson, entity?.bookmarksSyncedAt,
            state.bookImage, entity?.listenedSeconds, entity?.answersJson, entity?.answersSyncedAt,
            entity?.notesJson, entity?.notesSyncedAt, entity?.statsJson, entity?.statsSyncedAt
        )
        // Entity fields are null when there is no repository or stored book, and the request is
        // still sent.
        AudioBookManager2.loadAndStartSession(
            request,
            SessionActions.ON_REMOTE_LOAD_STARTED,
            SessionResultHandlers.ON_RESULT,
            SessionResultHandlers.ON_FAILURE
        )
    }
}
