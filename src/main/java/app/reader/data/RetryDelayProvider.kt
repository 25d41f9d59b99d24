package app.reader.data

import app.reader.layout.RestartableJob

/**
 * Each call returns a new RestartableJob constructed with 200L.
 */
object RetryDelayProvider : () -> RestartableJob { override fun invoke() = RestartableJob(200L) }
