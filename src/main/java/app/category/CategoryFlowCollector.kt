/*
 * Feeds the view model's shared events into a ViewStateCollector bound to this fragment.
 */
package app.category

import app.flow.ViewStateCollector

internal suspend fun SingleCategoryFragment.collectEvents() {
    viewModel.eventsShared.collect(ViewStateCollector<SingleCategoryFragment>(this, 15))
}
