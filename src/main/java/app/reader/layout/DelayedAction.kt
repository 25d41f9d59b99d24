package app.reader.layout

import kotlinx.coroutines.delay

/**
 * Cancelling during the wait means the action never runs.
 */
internal suspend fun delayedAction(job: RestartableJob, action: suspend () -> Unit) {
    delay(job.timeoutMillis)
    action()
}
