/*
 * Collects the view model's uiState and passes each state to a ViewStateCollector for this
 * fragment.
 */
package app.ui.groupedevents

import app.flow.ViewStateCollector

internal suspend fun GroupedEventsFragment.collectGroupedEvents() {
    viewModel.uiState.collect(ViewStateCollector(this, 25))
}
