package app.prefs

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The blocks that SortOptionSelectionListener launches on the IO scope to keep a library's chosen
// sort order; each takes an unused continuation, as the caller passes one.

/** Stores the audiobook library's sort order under key. */
class SaveAudioBookSortCoroutine(
    private val context: Context,
    private val key: String,
    private val sortOrder: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppPreferences.putInt(context, key, sortOrder)
}

/** Stores the e-book library's sort order under key; a null order stores nothing. */
class SaveLibrarySortCoroutine(
    private val context: Context,
    private val key: String,
    private val sortOrder: Int?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sortOrder != null) AppPreferences.putInt(context, key, sortOrder)
    }
}
