package app.category.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ReadingGoalForYearFragment.collectItemsWhileStarted() {
    // Collection is cancelled below STARTED and restarted whenever the fragment is started again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectItems()
    }
}
