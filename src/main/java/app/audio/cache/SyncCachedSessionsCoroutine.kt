/*
 * Uploads every cached listening session and then clears it from the cache. For each session, its
 * cached jump and record entities are copied field by field into SliderJump and AudioRecord
 * request objects. These are bundled with the session header into a ListeningSessionRequestModel
 * and passed to AudioSessionCache.sendSessionRequest. Sessions are handled one at a time, in the
 * order getAllSessions returns them.
 */
package app.audio.cache

import com.bellador.app.model.api.request.listening_session.AudioRecord
import com.bellador.app.model.api.request.listening_session.ListeningSessionRequestModel
import com.bellador.app.model.api.request.listening_session.SliderJump

suspend fun syncCachedSessions() {
    for (cachedListeningSession in AudioSessionCache.getAllSessions()) {
        // A session with nothing to send is cleared and skipped
        if (cachedListeningSession.jumps.isEmpty() && cachedListeningSession.records.isEmpty()) {
            AudioSessionCache.clearSessionById(cachedListeningSession.session.id)
            continue
        }

        AudioSessionCache.sendSessionRequest(
            ListeningSessionRequestModel(
                bookId = cachedListeningSession.session.bookId,
                isSample = cachedListeningSession.session.isSample,
                totalBookChaptersCount = cachedListeningSession.session.totalBookChaptersCount,
                audioBookDurationInSeconds = cachedListeningSession.session.audioBookDurationInSeconds,
                sessionDurationInSeconds = cachedListeningSession.session.sessionDurationInSeconds,
                clientTimeInMillis = cachedListeningSession.session.clientTimeInMillis,
                jumps = cachedListeningSession.jumps.map {
                    SliderJump(
                        playbackPosition = it.playbackPosition,
                        destinationPosition = it.destinationPosition,
                        playbackChapterId = it.playbackChapterId,
                        playbackChapterNumber = it.playbackChapterNumber,
                        destinationChapterId = it.destinationChapterId,
                        destinationChapterNumber = it.destinationChapterNumber,
                        type = it.type
                    )
                },
                records = cachedListeningSession.records.map {
                    AudioRecord(
                        playbackSpeed = it.playbackSpeed,
                        chapterPlaybackStartPosition = it.chapterPlaybackStartPosition,
                        chapterPlaybackEndPosition = it.chapterPlaybackEndPosition,
                        chapterDuration = it.chapterDuration,
                        chapterNumber = it.chapterNumber,
                        timeSpentInChapter = it.timeSpentInChapter,
                        clientStartListeningTimeInMillis = it.clientStartListeningTimeInMillis,
                        clientEndListeningTimeInMillis = it.clientEndListeningTimeInMillis,
                        chapterId = it.chapterId
                    )
                }
            )
        )
        // Clearing runs only after sendSessionRequest returns. If it throws, the loop stops, and
        // this session and any later ones stay cached for the next call.
        AudioSessionCache.clearSessionById(cachedListeningSession.session.id)
    }
}
