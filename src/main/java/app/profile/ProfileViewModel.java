/*
 * Loads a user profile and its reading stats, and publishes progress through a MutableStateFlow
 * that starts at InitialState. refreshProfile emits loading and visibility states, then requests
 * either the signed-in user's own profile or the profile for userId, handing results to
 * ProfileResultHandler codes 1 or 2. loadProfile requests reading stats under code 3 and launches
 * fetchMelraLix in the view-model scope. Every request is tagged with one key built from the class
 * name and userId.
 */
package app.profile;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account.UserSessionManager;
import app.network.ApiFactory;
import app.network.ApiService;
import retrofit2.Call;
import app.persistence.ReaderUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.profile.ProfileResponse;
import com.bellador.app.model.api.response.profile.states.MelraLixResponseModel;
import com.bellador.app.model.common.AppUser;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileViewModel extends ViewModel {
    public ProfileResponse loadedProfile;
    public Long userId;
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
    /**
     * Same object as uiState, kept under a second name.
     */
    public final MutableStateFlow uiStateFlow = uiState;
    public final void loadProfile() {
        String requestKey = getRequestKey();
        Context appContext = MainApplication.appContext;
        Intrinsics.checkNotNull(appContext);
        ApiService api = ApiFactory.getDefaultApi(appContext);
        // Your own profile sends an empty string as the stats id; another user's id 42 is sent as
        // "42".
        Object userProfileId = isCurrentUserProfile() ? "" : userId;
        Call<MelraLixResponseModel> stats = api.getReadingStats(String.valueOf(userProfileId));
        Intrinsics.checkNotNullExpressionValue(stats, "getApi(MainApplication.g\u2026tates(getUserProfileId())");
        ReaderUtils.enqueueLogRequest(stats, 10, requestKey, new ProfileResultHandler(this, 3));
        // The coroutine runs alongside the enqueued stats request, with no ordering between them,
        // and is cancelled with the view-model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchMelraLixKt.fetchMelraLix(this, (kotlin.coroutines.Continuation) continuation));
    }
    public final String getRequestKey() {
        // For userId 42 this gives "app.profile.ProfileViewModel-42". A null userId gives a key
        // ending in "-null".
        return ProfileViewModel.class.getName() + '-' + userId;
    }
    public final ProfileResponse getLoadedProfile() {
        ProfileResponse profileResponse = loadedProfile;
        if (profileResponse != null) {
            return profileResponse;
        }
        // Reading the profile before it is set, or after clearProfileData, throws instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("loadedProfile");
        throw null;
    }
    public final boolean isCurrentUserProfile() {
        UserSessionManager manager = UserSessionManager.instance;
        AppUser user = UserSessionManager.instance.loadUser();
        // With no stored user and a null userId, both sides are null and the profile counts as
        // your own.
        return Intrinsics.areEqual(user != null ? user.getId() : null, userId);
    }
    public final void refreshProfile() {
        MutableStateFlow stateFlow = uiState;
        stateFlow.setValue(new LoadingState(true));
        // StateFlow conflates values, so a collector that is slow to resume may see only this
        // second emission.
        stateFlow.setValue(new RootViewVisibility(true));
        if (isCurrentUserProfile()) {
            String requestKey = getRequestKey();
            Context appContext = MainApplication.appContext;
            Intrinsics.checkNotNull(appContext);
            Call<ProfileResponse> profile = ApiFactory.getDefaultApi(appContext).getProfile();
            Intrinsics.checkNotNullExpressionValue(profile, "getApi(MainApplication.getAppContext()).profile");
            ReaderUtils.enqueueLogRequest(profile, 10, requestKey, new ProfileResultHandler(this, 1));
            return;
        }
        String otherRequestKey = getRequestKey();
        Context otherContext = MainApplication.appContext;
        Intrinsics.checkNotNull(otherContext);
        ApiService api = ApiFactory.getDefaultApi(otherContext);
        Long id = userId;
        // On the other-user branch userId must be set, or this check throws before any request is
        // made.
        Intrinsics.checkNotNull(id);
        Call<ProfileResponse> profileById = api.getProfileById(String.valueOf(id.longValue()));
        Intrinsics.checkNotNullExpressionValue(profileById, "getApi(MainApplication.g\u2026file(userId!!.toString())");
        ReaderUtils.enqueueLogRequest(profileById, 10, otherRequestKey, new ProfileResultHandler(this, 2));
    }

    /** Drops the loaded profile before a reload. */
    public final void clearProfileData() {
        loadedProfile = null;
    }

    /** Reloads the profile and its reading stats. */
    public final void loadProfileData() {
        // The profile refresh runs first, so its loading state is emitted before the stats request
        // is enqueued.
        refreshProfile();
        loadProfile();
    }
}
