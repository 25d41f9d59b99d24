/*
 * Receives the outcome of a Facebook share for one social challenge. On success it queues a
 * member-event request for the readers/v1/MemberEvents path through PersistentNetworkDispatcher,
 * named by the challenge's eventName. On error it opens the challenge's web screen instead,
 * through ContestChallengesViewModel.openSocialChallenge. A cancel is only logged.
 */
package app.contest.challenges;

import android.app.Activity;

import app.base.RtlBaseActivity;

import com.bellador.app.model.api.response.contest.MemberEventRequest;
import com.facebook.FacebookException;

import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;

import kotlin.collections.MapsKt;

import logging.AppLogger;

import com.facebook.FacebookCallback;

public final class SocialChallengeShareCallback implements FacebookCallback {

  public final Activity activity;
  public final ContestChallengesViewModel viewModel;
  public final SocialChallenge socialChallenge;

  public SocialChallengeShareCallback(ContestChallengesViewModel contestChallengesViewModel, RtlBaseActivity activity, SocialChallenge socialChallenge) {
    this.viewModel = contestChallengesViewModel;
    this.activity = activity;
    this.socialChallenge = socialChallenge;
  }

  @Override
  public final void onCancel() {
    AppLogger.Companion.logMessage("ShareX onCancel");
  }

  @Override
  public final void onError(FacebookException facebookException) {
    ContestChallengesViewModel.openSocialChallenge(activity, socialChallenge);
  }

  @Override
  public final void onSuccess(Object result) {
    // Only the event name is filled in; the second field is null and the map is empty.
    MemberEventRequest memberEventRequest = new MemberEventRequest(socialChallenge.eventName, null, new java.util.HashMap<>());
    OfflineRequestDispatchModel memberEvents = new OfflineRequestDispatchModel(
        "readers/v1/MemberEvents",
        1,
        memberEventRequest,
        MapsKt.emptyMap());

    // With EmptySuccessCallback, the response is not acted on here.
    PersistentNetworkDispatcher.sendRequest(memberEvents, EmptySuccessCallback.INSTANCE);
  }
}
