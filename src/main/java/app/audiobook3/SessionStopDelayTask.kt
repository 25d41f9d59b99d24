package app.audiobook3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Ends the current listening session after a short delay. */
class SessionStopDelayTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms on the caller's dispatcher before ending the session.
        delay(100L)
        AudioSessionManager.endSession()
    }
}
