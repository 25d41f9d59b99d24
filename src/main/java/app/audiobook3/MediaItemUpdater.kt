/*
 * Swaps one chapter's playlist entry for its newly resolved audio URI while trying to keep
 * playback where it was. It picks the chapter whose index equals startId and treats that index as
 * the chapter's playlist position. It then rebuilds the whole playlist through preparePlaylist,
 * re-prepares in place, or just replaces the one item. Which path it takes depends on whether that
 * chapter is playing (or a reload is forced) and whether its URI has just become a local file.
 */
package app.audiobook3

import android.content.Context
import app.model.chapter.ChapterDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun updateMediaItems(
    itemList: kotlin.collections.List<ChapterDetail>,
    forceReload: Boolean,
    startId: Long?,
    factory : PlayerProvider,
    appContext: Context,
    bookIdHolder: Long?,
    titleArg : String?,
    artistArg: String?
) {
    val p = AudioBookManager.player ?: return

    val currentIndex = p.currentMediaItemIndex
    val position = p.currentPosition

    // Returns early when startId is null or no chapter has that index; for example, startId 3
    // selects the chapter whose index is 3.
    val updatedItem =
        itemList.firstOrNull { startId != null && it.index == startId.toInt() } ?: return
    // True when the updated chapter is the one now playing, so its source changes under the
    // player.
    val reloadPlayer = updatedItem.index == currentIndex || forceReload

    (0 until p.currentTimeline.windowCount).forEach { i ->
        val currentMediaItem = p.getMediaItemAt(i)

        if (i == updatedItem.index) {
            val localUrl =
                PlayerProvider.resolveAudioUri(appContext, updatedItem, bookIdHolder)
            val updatedItem = currentMediaItem.buildUpon()
                .setUri(localUrl)
                .build()

            // Moving from a non-file source to a local file goes through a full media source
            // rebuild when reloading.
            if (localUrl?.scheme == "file" &&
                currentMediaItem.localConfiguration?.uri?.scheme != "file"
            ) {
                if (reloadPlayer) {
                    val playWhenReady = p.playWhenReady
                    // The index, position and play state read before the rebuild are passed in so
                    // preparePlaylist seeks back to them.
                    withContext(Dispatchers.Main) {
                        preparePlaylist(
                            currentIndex,
                            position,
                            appContext,
                            factory,
                            bookIdHolder,
                            titleArg,
                            artistArg,
                            itemList,
                            playWhenReady = playWhenReady
                        )
                    }
                } else {
                    p.replaceMediaItems(i, i + 1, listOf(updatedItem))
                }
            } else {
                if (reloadPlayer) {
                    val playWhenReady = p.playWhenReady
                    p.replaceMediaItems(i, i + 1, listOf(updatedItem))
                    p.prepare()

                    // Seeks back to the index and position captured at the start, after
                    // re-preparing with the replaced item.
                    p.seekTo(currentIndex, position)
                    p.playWhenReady = playWhenReady
                } else {
                    p.replaceMediaItems(i, i + 1, listOf(updatedItem))
                }
            }
        }
    }
}
