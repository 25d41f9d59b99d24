package app.audio.cache

import com.bellador.app.model.api.request.library.ListeningProgressRequestModel
import com.bellador.app.model.api.request.listening_session.AudioRecord
import com.bellador.app.model.api.request.listening_session.ListeningSessionRequestModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The blocks that AudioSessionManager launches on the IO scope to keep the listening session's
// cache and the server up to date. Each takes its arguments and an unused continuation, as the
// callers pass them.

/** Caches the session just opened. */
class CacheSessionJob(
    private val model: ListeningSessionRequestModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cacheListeningSession(model)
}

/** Caches the record just started, with the session's duration so far. */
class CacheStartedRecordJob(
    private val record: AudioRecord,
    private val sessionDurationInSeconds: Double,
    private val clientTimeInMillis: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        cacheAudioRecord(record, sessionDurationInSeconds, clientTimeInMillis)
}

/** Writes the end position and time spent of the cached record recordId, and the session's duration. */
class CacheEndedRecordJob(
    private val recordId: Long,
    private val endPosition: Double,
    private val timeSpent: Double,
    private val clientTimeInMillis: Long,
    private val sessionDurationInSeconds: Double,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AudioSessionCache.getSessionCache()?.saveRecord(
            recordId, endPosition, timeSpent, clientTimeInMillis,
            AudioSessionCache.startedAt, sessionDurationInSeconds
        )
    }
}

/** Queues the listening progress for the server; onComplete runs once it is sent. */
class SubmitProgressJob(
    private val model: ListeningProgressRequestModel,
    private val onComplete: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendListeningProgress(model, onComplete)
}
