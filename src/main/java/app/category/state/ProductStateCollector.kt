/*
 * Casts the fragment's viewModel value to EditYearlyGoalViewModel and feeds its shared events into
 * a ViewStateCollector; any other type makes the cast throw.
 */
package app.category.state

import app.flow.ViewStateCollector

internal suspend fun EditYearlyGoalFragment.collectProductState() {
    (viewModel.value as EditYearlyGoalViewModel).eventsShared.collect(ViewStateCollector<EditYearlyGoalFragment>(this, 28))
}
