/*
 * Feeds the profile view model's UI state into a ViewStateCollector for the fragment, restarting
 * collection each time it reaches STARTED.
 */
package app.donation.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ViewStateCollector
import app.profile.ProfileViewModel

suspend fun DonationShareFragment.lifecycleCollectorJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        (`viewModel$delegate`.value as ProfileViewModel).uiStateFlow.collect(ViewStateCollector(this@lifecycleCollectorJob))
    }
}
