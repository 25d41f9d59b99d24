package app.category.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun EditYearlyGoalFragment.collectProductStateWhileStarted() {
    // Stops collecting below STARTED and resumes each time the fragment is started again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectProductState()
    }
}
