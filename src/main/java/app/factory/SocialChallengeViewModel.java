/*
 * Holds the social challenge shown on the share screen and reports the member's participation.
 * postMemberEvent wraps the challenge's event name in a MemberEventRequest and hands it to
 * PersistentNetworkDispatcher as a MemberEvents request whose success result is ignored.
 */
package app.factory;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.contest.MemberEventRequest;

import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.PersistentNetworkDispatcher;

import app.contest.challenges.SocialChallenge;

import stdlib.Intrinsics;
import kotlin.collections.MapsKt;

public final class SocialChallengeViewModel extends ViewModel {
    public SocialChallenge challenge;

    public final void postMemberEvent() {
        SocialChallenge challenge = this.challenge;
        // challenge must be set before this call, as SocialChallengeWebFragment.onCreate does, or
        // checkNotNull throws here.
        Intrinsics.checkNotNull(challenge);
        String eventName = challenge.eventName;
        MemberEventRequest memberEventRequest = new MemberEventRequest(eventName, null, new java.util.HashMap<>());
        java.util.Map emptyMap = MapsKt.emptyMap();
        OfflineRequestDispatchModel request = new OfflineRequestDispatchModel("readers/v1/MemberEvents", 1, memberEventRequest, emptyMap);
        PersistentNetworkDispatcher.sendRequest(request, EmptySuccessCallback.INSTANCE);
    }
}
