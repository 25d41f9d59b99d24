/*
 * Suspends while the view model's UI state flow is collected, handing each emitted state to
 * updateUI.
 */
package app.mainpage

internal suspend fun MainFragment.collectHomeState() {
    viewModel.uiState.collect { state -> updateUI(state) }
}
