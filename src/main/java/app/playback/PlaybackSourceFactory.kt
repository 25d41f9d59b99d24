package app.playback

import android.content.Context
import androidx.media3.datasource.DataSource
import app.audiobook3.LocalFirstDataSource

/**
 * Makes the data sources of a book's playlist: each plays a chapter from its saved file when there
 * is one, else through [upstream] (the book's cache factory).
 */
class PlaybackSourceFactory(
    private val context: Context,
    private val upstream: DataSource.Factory?,
    private val bookId: Long?,
) : DataSource.Factory {
    override fun createDataSource(): DataSource = LocalFirstDataSource(context, upstream, bookId)
}
