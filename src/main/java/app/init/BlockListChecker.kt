/*
 * Decides blocking by fetching the country ISO code in another coroutine context and checking it
 * against a settable list.
 */
package app.init

import app.core.CommonUtils
import app.text2.FetchCountryIso
import kotlinx.coroutines.withContext
import nx.l0_2

object BlockListChecker {
    @JvmField
    var blockedList: List<String> = listOf()
    @JvmField
    var forceEnabled: Boolean = false

    suspend fun isBlocked(): Boolean {
        val iso = withContext(l0_2.b, FetchCountryIso(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as String

        val limited1 = !forceEnabled && !blockedList.contains(iso)

        // True only if forced or listed, and never on pre-review builds.
        return !(limited1 || CommonUtils.isPreReviewVersion())
    }
}
