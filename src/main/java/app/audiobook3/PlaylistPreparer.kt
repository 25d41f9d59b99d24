/*
 * Rebuilds the player's whole playlist from chapter details and starts it at a given chapter and
 * position. Each chapter becomes a media source through a factory backed by the book's
 * PlaybackSourceFactory, which retries load errors per RetryDelayPolicy. The sources then replace
 * the playlist before prepare, seek and the play flag are applied.
 */
package app.audiobook3

import android.content.Context
import app.model.chapter.ChapterDetail
import app.playback.PlaybackSourceFactory

internal suspend fun preparePlaylist(
    startIndex: Int,
    startPosition: Long,
    context: Context,
    mediaFactory : PlayerProvider,
    bookId: Long?,
    bookTitle: String?,
    bookArtist: String?,
    items: List<ChapterDetail>,
    playWhenReady: Boolean
) {
    val p = AudioBookManager.player ?: return
    val retryDelayPolicy = RetryDelayPolicy()
    val cachedPlayer = bookId?.let {
        PlayerProvider.getOrCreatePlayer(it, context)
    }
    val secureCacheFactory = PlaybackSourceFactory(context, cachedPlayer, bookId)
    val mediaSourceBuilder = androidx.media3.exoplayer.source.DefaultMediaSourceFactory(secureCacheFactory)
    mediaSourceBuilder.setLoadErrorHandlingPolicy(retryDelayPolicy)

    // Chapters with blank URLs are dropped, so startIndex counts only the remaining ones; if the
    // first of three has no URL, index 0 means the original second.
    val mediaSources = items
        .filter { !it.url.isNullOrBlank() }
        .map { item ->
            val audioUri = PlayerProvider.resolveAudioUri(context, item, bookId)
            val mediaItem = PlayerProvider.buildMediaItem(
                item.id,
                audioUri,
                item.name,
                bookTitle.orEmpty(),
                bookArtist.orEmpty()
            )
            mediaSourceBuilder.createMediaSource(mediaItem)
        }

    p.setMediaSources(mediaSources)
    p.prepare()
    p.seekTo(startIndex, startPosition)
    p.playWhenReady = playWhenReady
}
