/*
 * Turns profile API results into UI states emitted on the view model's flow. The caseId, fixed
 * when the handler is built, decides how the response body is read: 0 gives listening states, 1 or
 * 2 a full profile, and any other value reading states.
 */
package app.profile

import com.bellador.app.model.api.response.profile.ProfileResponse
import com.bellador.app.model.api.response.profile.states.ProfileListeningStatesResponse
import com.bellador.app.model.api.response.profile.states.MelraLixResponseModel
import app.retry.Offline
import app.retry.Resource
import app.retry.Success

/** Routes profile API responses into the view model's UI state; [caseId] selects the kind of response. */
class ProfileResultHandler(
    private val profile: ProfileViewModel,
    private val caseId: Int,
) : (Resource) -> Unit {
    override fun invoke(result: Resource) {
        when (caseId) {
            0 -> {
                if (result is Success) {
                    // The nullable cast lets a null body through, and in that case nothing is
                    // emitted.
                    val states = result.response.body() as ProfileListeningStatesResponse?
                    if (states != null) {
                        profile.uiState.tryEmit(
                            ProfileListeningStatesLoaded().apply {
                                melraLix = states
                            },
                        )
                    }
                }
            }

            1, 2 -> {
                if (result is Success) {
                    val response = result.response
                    // The profile is stored on the view model before any state is emitted. Loading
                    // end and root visibility states then come before ProfileLoaded.
                    profile.loadedProfile = response.body()!! as ProfileResponse
                    profile.uiState.tryEmit(LoadingState(false))
                    profile.uiState.tryEmit(RootViewVisibility(false))
                    val loadedProfile = response.body()!! as ProfileResponse
                    profile.uiState.tryEmit(
                        ProfileLoaded().apply {
                            this.profile = loadedProfile
                        },
                    )
                } else {
                    // Any failure, offline or otherwise, only ends loading.
                    profile.uiState.tryEmit(LoadingState(false))
                }
            }

            else -> {
                if (result is Success) {
                    // Unlike case 0, a null body here throws at the !! assertion.
                    val states = result.response.body()!! as MelraLixResponseModel
                    profile.uiState.tryEmit(
                        ProfileReadingStatesLoaded().apply {
                            melraLix = states
                        },
                    )
                }
            }
        }
    }
}
