/*
 * Turns an audio book into its data model and passes it to AudioBookManager.loadAndStartSession
 * with the app context, a save callback and an action, both tied to the view model.
 */
package app.library

import app.audiobook3.AppContextProvider
import app.audiobook3.AudioBookManager2 as AudioBookManager
import callbacks.AudioBookSaveCallback
import com.bellador.app.model.api.response.audio_books.AudioBook
import app.runtime.ActionLambda

suspend fun saveAudioBook(audioBook: AudioBook, viewModel: LibraryViewModel) {
    val model = audioBook.toAudioBookDataModel()
    AudioBookManager.loadAndStartSession(
        model,
        AppContextProvider.provider,
        AudioBookSaveCallback(5, viewModel, audioBook),
        ActionLambda(viewModel, 6),
    )
}
