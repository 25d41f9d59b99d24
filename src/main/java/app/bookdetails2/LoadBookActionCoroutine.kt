package app.bookdetails2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by BookDetailsStateCollector2 once the book has loaded: sets the reading button from
 * the book's local copy, the same refresh ReaderCoroutine makes after a download.
 */
class LoadBookActionCoroutine(
    private val fragment: BookDetailsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReaderCoroutine(fragment).run()
}
