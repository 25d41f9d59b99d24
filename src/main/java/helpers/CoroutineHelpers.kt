/*
 * Forwards to the internal withContextUndispatched from kotlinx.coroutines; the file-level
 * suppression of invisible-member errors is what lets this code call it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched

/** kotlinx.coroutines.flow.internal's withContextUndispatched under the name these files use. */
object CoroutineHelpers {
    suspend fun collectInContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: suspend (Any?) -> Unit
    ) {
        withContextUndispatched(context, value, countOrElement, block)
    }
}
