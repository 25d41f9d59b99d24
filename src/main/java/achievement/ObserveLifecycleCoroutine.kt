/*
 * Re-runs state observation while the fragment is at least STARTED, cancelling it below that.
 */
package achievement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ReadingAchievementsFragment.observeLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { observeState() }
}
