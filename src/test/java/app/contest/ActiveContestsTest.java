package app.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.actions.SecondaryFabClickHandler;
import app.callbacks.ContestFragment;
import app.contest.challenges.ChallengesListLoaded;
import app.contest.challenges.ChallengeViewHolder;
import app.contest.challenges.ContestChallengesFragment;
import app.contest2.ContestTransactionsFragment;
import app.contest2.TransactionItemHolder;
import app.leaderboard.LeaderBoardFragment;
import app.leaderboard.RankViewHolder;
import app.network.StandInSession;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;

import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.contest.MemberEventRequest;

import contest.ContestCache;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J42, contests: the home's contest button (SecondaryFabClickHandler) opens the running contest that the app loads
 * (AppUtils.loadContests) in ContestFragment: its tabs are the about page, the challenges (the stand-in's, in the
 * tab's lists) and the leaderboard; the about page's join button enrolls a subscribed member, who then stands on the
 * leaderboard, and whose challenges met show in the points history that the challenges tab's title opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveContestsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private ContestFragment openContest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContestCache.currentContest = null;
        app.billing4.AppUtils.loadContests();
        StandInSession.until(() -> ContestCache.currentContest != null);
        SecondaryFabClickHandler.handle();
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ContestFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ContestFragment").getView() != null);
        return (ContestFragment) activity.getSupportFragmentManager().findFragmentByTag("ContestFragment");
    }

    private ContestDetails contestAtTheStandIn() {
        try {
            return session.api.getActiveContests().execute().body().result.get(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void subscribedMemberJoinsTheContestFromItsAboutTab() throws Exception {
        session.logIn("contest@example.org");
        session.backend.setSubscription("contest@example.org", 2, 1, "monthly");
        session.signIn("contest@example.org");
        ContestFragment screen = openContest();

        assertEquals(3, screen.binding71.pagerView.getAdapter().getCount());
        ContestChallengesFragment challenges = (ContestChallengesFragment) screen.adapter.getItem(1);
        // The challenges tab's view model holds the stand-in's one-time and daily challenges.
        StandInSession.until(() -> challenges.getViewModel().state.getValue() instanceof ChallengesListLoaded
                && ((ChallengesListLoaded) challenges.getViewModel().state.getValue()).oneTimeChallenges.size() == 1);
        assertEquals(1, ((ChallengesListLoaded) challenges.getViewModel().state.getValue()).dailyChallenges.size());
        // The tab lists them: the one-time challenge in its list, the daily one in the other, each with its points.
        StandInSession.until(() -> challenges.binding73.secondList.findViewHolderForAdapterPosition(0) != null
                && challenges.binding73.firstList.findViewHolderForAdapterPosition(0) != null);
        ChallengeViewHolder oneTime = (ChallengeViewHolder) challenges.binding73.secondList.findViewHolderForAdapterPosition(0);
        assertTrue(oneTime.binding.subtitle.getText().toString().startsWith("Finish a book"));
        assertEquals("1x50", oneTime.binding.title.getText().toString());
        ChallengeViewHolder daily = (ChallengeViewHolder) challenges.binding73.firstList.findViewHolderForAdapterPosition(0);
        assertTrue(daily.binding.subtitle.getText().toString().startsWith("Write a review"));

        ContestAboutFragment about = (ContestAboutFragment) screen.adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        assertEquals(View.VISIBLE, about.bi.detailText.getVisibility());
        assertTrue(about.bi.detailText.isEnabled());
        about.bi.detailText.performClick();
        StandInSession.until(() -> contestAtTheStandIn().isUserParticipated());
        assertEquals(Integer.valueOf(1), contestAtTheStandIn().getRank());

        // Opened again, the leaderboard tab ranks the member first, on the member's own row, among one participant.
        ContestFragment again = openContest();
        again.binding71.pagerView.setCurrentItem(2);
        LeaderBoardFragment board = (LeaderBoardFragment) again.adapter.getItem(2);
        StandInSession.until(() -> board.viewBinding != null && board.viewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        RankViewHolder first = (RankViewHolder) board.viewBinding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("أنت", first.binding.itemTvSubName.getText().toString());
        assertEquals("0", first.binding.itemTvTime.getText().toString());
        assertEquals("Spring reading contest", board.viewBinding.textView1.getText().toString());
        assertEquals("1", board.viewBinding.textView2.getText().toString());
    }

    @Test
    public void memberSeesTheChallengeMetInThePointsHistory() throws Exception {
        session.logIn("points@example.org");
        session.backend.setSubscription("points@example.org", 2, 1, "monthly");
        session.signIn("points@example.org");
        ContestAboutFragment about = (ContestAboutFragment) openContest().adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        about.bi.detailText.performClick();
        StandInSession.until(() -> contestAtTheStandIn().isUserParticipated());
        // A review meets the daily challenge (the app's member event, sent through its offline dispatcher).
        PersistentNetworkDispatcher.sendRequest(new OfflineRequestDispatchModel("readers/v1/MemberEvents", 1,
                new MemberEventRequest("review_added", null, new HashMap<>()), new HashMap<>()), EmptySuccessCallback.INSTANCE);
        StandInSession.until(() -> Integer.valueOf(20).equals(contestAtTheStandIn().getScore()));

        // The challenges tab's title opens the points history of a member who takes part.
        ContestFragment screen = openContest();
        ContestChallengesFragment challenges = (ContestChallengesFragment) screen.adapter.getItem(1);
        StandInSession.until(() -> challenges.binding73 != null);
        challenges.binding73.titleText.performClick();
        FragmentActivity activity = screen.requireActivity();
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ContestTransactionsFragment);
        ContestTransactionsFragment history = (ContestTransactionsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> history.binding != null && history.binding.transactionsRv.findViewHolderForAdapterPosition(0) != null);
        TransactionItemHolder met = (TransactionItemHolder) history.binding.transactionsRv.findViewHolderForAdapterPosition(0);
        assertEquals("Write a review", met.binding.subtitleText.getText().toString());
        assertEquals("20", met.binding.titleText.getText().toString());
        assertEquals(1, history.binding.transactionsRv.getAdapter().getItemCount());
    }

    @Test
    public void unsubscribedMemberIsAskedToSubscribeBeforeJoining() throws Exception {
        session.signIn("reader@example.org");
        ContestFragment screen = openContest();
        ContestAboutFragment about = (ContestAboutFragment) screen.adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        assertEquals(View.VISIBLE, about.bi.footerText.getVisibility());
        assertFalse(about.bi.detailText.isEnabled());
        about.bi.detailText.performClick();
        assertFalse(contestAtTheStandIn().isUserParticipated());
    }
}
