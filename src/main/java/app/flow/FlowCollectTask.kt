/*
 * Collects a Flow into a ProgressCollector through LoadProgressCoroutine.
 */
package app.flow

import app.progress.ProgressCollector
import kotlinx.coroutines.flow.Flow

suspend infix fun <T> Flow<T>.collect(context: ProgressCollector) {
    collect(LoadProgressCoroutine(context, 0))
}
