package achievement

import flowutil.collectFlow

/**
 * Each emission carries a list of states, and every one is handled in emission order.
 */
internal suspend fun ReadingAchievementsFragment.observeState() {
    viewModel.events.collectFlow {
        for (state in it) {
            when (state) {
                is ReadingAchievementsViewModel.State.AchievementResponse ->
                    openAchievementSharingPage(state.synchronizedNetworkGate, state)

                is ReadingAchievementsViewModel.State.AchievementImage ->
                    openShareDialog(state.input, state.imageViewerPager)
            }

        }
    }
}
