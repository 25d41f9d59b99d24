/*
 * Owns the challenges screen's data: the contest being shown, the Facebook result handler, and a
 * state flow that starts as ChallengesListLoaded with two empty lists. loadChallenges switches the
 * flow to LoadingState(true) and enqueues a contest-challenges API call for the contest id,
 * passing this view model to a DispatchLambda callback. mapChallenges filters raw
 * ChallengeResponse items by frequency and converts them to ContestChallenge rows.
 * openSocialChallenge is static and opens a SocialChallengeWebFragment over the given activity.
 */
package app.contest.challenges;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import app.util4.AppUtils;

import androidx.core.os.BundleKt;

import app.callbacks.DispatchLambda;

import retrofit2.Call;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.contest.ChallengeResponse;
import com.bellador.app.model.api.response.contest.ContestDetails;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiFactory;

import app.persistence.ReaderUtils;

import com.facebook.internal.CallbackManagerImpl;

import app.factory.SocialChallengeWebFragment;

import app.callbacks3.FragmentTransactions;

public final class ContestChallengesViewModel extends ViewModel {

  public final MutableStateFlow mutableState;
  /**
   * The same object as mutableState, exposed under a second name for readers.
   */
  public final MutableStateFlow state;
  public ContestDetails contest;
  public CallbackManagerImpl resultHandler;

  public ContestChallengesViewModel() {
    EmptyList empty = EmptyList.INSTANCE;
    ChallengesListLoaded currentValue = new ChallengesListLoaded();
    currentValue.oneTimeChallenges = empty;
    currentValue.dailyChallenges = empty;
    this.mutableState = StateFlowKt.MutableStateFlow(currentValue);
    this.state = this.mutableState;
  }

  public final ContestDetails getContest() {
    ContestDetails contestDetails = this.contest;
    if (contestDetails != null) {
      return contestDetails;
    }
    // Throws UninitializedPropertyAccessException when contest was never assigned, for example if
    // this runs before the fragment's onCreate sets it.
    Intrinsics.throwUninitializedPropertyAccessException("contest");
    // Unreachable, because the call above always throws; it lets the method end without a return.
    throw null;
  }

  /**
   * Keeps input order. Example: frequencies [1, 2, 1] with i = 1 give two items, from the first
   * and third responses. A response with achievedCount 3 gets achived true and timesAchieved 3;
   * with 0 it gets achived false.
   */
  public static ArrayList mapChallenges(int i, ArrayList list) {
    ArrayList arrayList = new ArrayList();
    for (Object obj : list) {
      if (((ChallengeResponse) obj).getFrequency() == i) {
        arrayList.add(obj);
      }
    }
    // collectionSizeOrDefault returns the filtered list's size, so the result is presized to
    // exactly the number of items mapped.
    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
    for (ChallengeResponse challengeResponse : (ArrayList<ChallengeResponse>) arrayList) {
      String title = challengeResponse.getTitle();
      String subTitle = challengeResponse.getSubTitle();
      int points = challengeResponse.getPoints();
      boolean achieved = challengeResponse.getAchievedCount() > 0;
      int achievedCount = challengeResponse.getAchievedCount();
      Integer achievementLimit = challengeResponse.getAchievementLimit();
      SocialChallenge socialChallenge = challengeResponse.getSocialChallenge();
      InternalChallenge internalChallenge = challengeResponse.getInternalChallenge();
      ReadingFromSpecificList readingFromSpecificList = challengeResponse.getReadingFromSpecificList();
      int inProgressPercentage = challengeResponse.getInProgressPercentage();
      ContestChallenge contestChallenge = new ContestChallenge();
      contestChallenge.title = title;
      contestChallenge.subTitle = subTitle;
      contestChallenge.point = points;
      contestChallenge.achived = achieved;
      contestChallenge.timesAchieved = achievedCount;
      contestChallenge.achievementLimit = achievementLimit;
      contestChallenge.socialChallenge = socialChallenge;
      contestChallenge.internalChallenge = internalChallenge;
      contestChallenge.readingFromSpecificList = readingFromSpecificList;
      contestChallenge.progress = inProgressPercentage;
      arrayList2.add(contestChallenge);
    }
    return arrayList2;
  }

  public final void loadChallenges() {
    // Published before the request, so collectors see loading while the call is in flight.
    mutableState.setValue(new LoadingState(true));
    Context context1 = MainApplication.appContext;
    // MainApplication.appContext must be set, or this throws before any request is made.
    Intrinsics.checkNotNull(context1);
    Call<ApiResponse<ArrayList<ChallengeResponse>>> callD = ApiFactory.getApi(context1).getContestChallenges(
        getContest().getId());
    ReaderUtils.enqueue(callD, 7, "get_contest_Challenge", new DispatchLambda(this, 1));
  }

  public static void openSocialChallenge(Activity context, SocialChallenge socialChallenge) {
    FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(context);
    FragmentTransaction fragmentTransaction;
    // A context that is not a FragmentActivity yields no transaction, and the method then does
    // nothing.
    if (asFragmentActivity == null) {
      fragmentTransaction = null;
    } else {
      FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
      fragmentTransaction = supportFragmentManager.beginTransaction();
      // Custom animations are skipped when AppUtils.isEInkSupported is true.
      if (!AppUtils.isEInkSupported(asFragmentActivity)) {
        fragmentTransaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
      }
      // The back-stack entry lets Back remove the added fragment.
      fragmentTransaction.addToBackStack(null);
    }
    if (fragmentTransaction != null) {
      int companion = SocialChallengeWebFragment.DEFAULT_TAB;
      Fragment socialChallengeWebFragment = new SocialChallengeWebFragment();
      socialChallengeWebFragment.setArguments(BundleKt.bundleOf(new Pair<>("socialChallengeArg", socialChallenge)));
      // Uses add, not replace: the web fragment is placed in android.R.id.content, the activity's
      // content root, and what is already there stays.
      fragmentTransaction.add(android.R.id.content, socialChallengeWebFragment, null);
      // Allowed even after the activity has saved its state, where a plain commit would throw
      // IllegalStateException. The transaction may then be lost on restore.
      fragmentTransaction.commitAllowingStateLoss();
    }
  }
}
