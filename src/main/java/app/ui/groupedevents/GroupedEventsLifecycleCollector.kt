/*
 * Collects grouped events only while the fragment is STARTED, cancelling on stop and restarting on
 * each new start.
 */
package app.ui.groupedevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun GroupedEventsFragment.collectWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGroupedEvents()
    }
}
