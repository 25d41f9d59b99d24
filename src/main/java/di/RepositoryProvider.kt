package di

import app.audiobook.data.AudioBookLocalStore

/** The shared local store of the audio book database, built on first use by its callers. */
object RepositoryProvider {
    @JvmField
    var repository: AudioBookLocalStore? = null
}
