package prefs

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The block that reads an int preference on the dispatcher it is handed to (withContext). */
class PrefIntReader(
    private val context: Context,
    private val key: String,
    private val defaultValue: Int,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = readIntPreference(context, key, defaultValue)
}
