/*
 * Makes the host's tabs scrollable, then selects tab 1 and, 100 ms later, tab 0. If the binding or
 * a tab is null, that step is skipped.
 */
package app.callbacks

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TabModeUpdater (val host: ContestFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        host.binding71?.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE

        host.binding71?.tabLayout?.getTabAt(1)?.select()
        // If the coroutine is cancelled during this suspension, tab 0 is never selected again.
        delay(100L)
        host.binding71?.tabLayout?.getTabAt(0)?.select()

    }
}
