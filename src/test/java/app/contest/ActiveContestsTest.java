package app.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.actions.SecondaryFabClickHandler;
import app.callbacks.ContestFragment;
import app.contest.challenges.ChallengesListLoaded;
import app.contest.challenges.ContestChallengesFragment;
import app.network.StandInSession;

import com.bellador.app.model.api.response.contest.ContestDetails;

import contest.ContestCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J42, contests: the home's contest button (SecondaryFabClickHandler) opens the running contest that the app loads
 * (AppUtils.loadContests) in ContestFragment: its tabs are the about page, the challenges (the stand-in's, in the
 * tab's view model) and the leaderboard; the about page's join button enrolls a subscribed member, who then stands on the leaderboard.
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

        ContestAboutFragment about = (ContestAboutFragment) screen.adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        assertEquals(View.VISIBLE, about.bi.detailText.getVisibility());
        assertTrue(about.bi.detailText.isEnabled());
        about.bi.detailText.performClick();
        StandInSession.until(() -> contestAtTheStandIn().isUserParticipated());
        assertEquals(Integer.valueOf(1), contestAtTheStandIn().getRank());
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
