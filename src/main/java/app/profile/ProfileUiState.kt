package app.profile

import com.bellador.app.model.api.response.profile.ProfileResponse
import com.bellador.app.model.api.response.profile.states.MelraLixResponseModel
import com.bellador.app.model.api.response.profile.states.ProfileListeningStatesResponse

/** States of ProfileViewModel.uiState, set by ProfileResultHandler and rendered by the profile screen. */
sealed class ProfileUiState

object InitialState : ProfileUiState()

/** Shows or hides the loading indicator. */
class LoadingState(@JvmField val isLoading: Boolean) : ProfileUiState()

/** Hides the profile's root view while it loads. */
class RootViewVisibility(@JvmField val isHidden: Boolean) : ProfileUiState()

class ProfileLoaded : ProfileUiState() {
    lateinit var profile: ProfileResponse
}

class ProfileListeningStatesLoaded : ProfileUiState() {
    lateinit var melraLix: ProfileListeningStatesResponse
}

class ProfileReadingStatesLoaded : ProfileUiState() {
    lateinit var melraLix: MelraLixResponseModel
}
