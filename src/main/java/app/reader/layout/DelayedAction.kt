package app.reader.layout

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cancelling during the wait means the action never runs.
 */
internal suspend fun delayedAction(job: RestartableJob, action: suspend () -> Unit) {
    delay(job.timeoutMillis)
    action()
}

/** Starts [action] in [scope] once the job's timeout has passed (RestartableJob.restart). */
internal fun launchDelayed(job: RestartableJob, scope: kotlinx.coroutines.CoroutineScope, action: suspend () -> Unit): kotlinx.coroutines.Job =
    scope.launch { delayedAction(job, action) }
