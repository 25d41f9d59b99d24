package achievement

import kotlinx.coroutines.flow.collectLatest

/**
 * Each state of the view model is rendered by AchievementStateCollector, in emission order.
 */
internal suspend fun ReadingAchievementsFragment.observeState() {
    @Suppress("UNCHECKED_CAST")
    viewModel.state.collectLatest(AchievementStateCollector(this, null) as suspend (Any?) -> Unit)
}
