/*
 * Feeds this fragment's view-model events into a ViewStateCollector bound to the fragment.
 */
package app.category.state

import app.flow.ViewStateCollector

internal suspend fun ReadingGoalForYearFragment.collectItems() {
    viewModel.eventsShared.collect(ViewStateCollector<ReadingGoalForYearFragment>(this, 29))
}
