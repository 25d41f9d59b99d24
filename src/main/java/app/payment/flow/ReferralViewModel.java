/*
 * Holds the contest shown on the referral screen, the current referral URL and a state flow of
 * link progress that starts idle. It also builds the two parameter objects used to generate a deep
 * link for the signed-in user.
 */
package app.payment.flow;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.common.AppUser;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;


import tu.a_2;

import wu.b_2;

import app.account.UserSessionManager;

public final class ReferralViewModel extends ViewModel {
    public ContestDetails contest;
    /**
     * Empty until the fragment stores the contest's link or a generated one; copy and share use it
     * exactly as it is.
     */
    public String referralUrl = "";
    public final MutableStateFlow urlState = StateFlowKt.MutableStateFlow(IdleUrlState.INSTANCE);
    /**
     * Same flow object as urlState, not a copy, so both names see every update.
     */
    public final MutableStateFlow urlStateAlias = urlState;

    /**
     * For user id 42 the link path becomes "referral/42", with title, description and image taken
     * from the referral challenge. The null check throws when no user is loaded.
     */
    public final a_2 createDeepLinkParams() {
        a_2 deepLinkParams = new a_2();
        AppUser runCatching = UserSessionManager.instance.loadUser();
        Intrinsics.checkNotNull(runCatching);
        deepLinkParams.b = "referral/" + runCatching.getId();
        deepLinkParams.d = getContest().getReferralChallenge().getDeepLinkTitle();
        deepLinkParams.e = getContest().getReferralChallenge().getDeepLinkDescription();
        deepLinkParams.f = getContest().getReferralChallenge().getDeepLinkImageUrl();
        deepLinkParams.h = 1;
        deepLinkParams.j = 1;
        return deepLinkParams;
    }

    /**
     * Adds the challenge's UTM values and desktop fallback, plus a canonical address ending in
     * "referral/" and the same user id as the deep link path.
     */
    public final b_2 createShareParams() {
        UserSessionManager sessionManager = UserSessionManager.instance;

        AppUser runCatching = UserSessionManager.instance.loadUser();
        Intrinsics.checkNotNull(runCatching);
        String canonicalUrl = "https://www.bookapp.example/referral/" + runCatching.getId();
        b_2 shareParams = new b_2();
        shareParams.g = getContest().getReferralChallenge().getUtmSource();
        shareParams.c = getContest().getReferralChallenge().getUtmMedium();
        shareParams.h = getContest().getReferralChallenge().getUtmCampaign();
        shareParams.f.put("$canonical_url", canonicalUrl);
        shareParams.f.put("$desktop_url", getContest().getReferralChallenge().getDeepLinkFallbackUrl());
        return shareParams;
    }

    public final ContestDetails getContest() {
        ContestDetails contestDetails = this.contest;
        if (contestDetails != null) {
            return contestDetails;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contest");
        throw null;
    }
}
