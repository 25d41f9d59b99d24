package app.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.ContestFragment;
import app.contest.challenges.ChallengesListLoaded;
import app.contest.challenges.ChallengeViewHolder;
import app.contest.challenges.ContestChallengesFragment;
import app.contest2.ContestTransactionsFragment;
import app.contest2.TransactionItemHolder;
import app.leaderboard.LeaderBoardFragment;
import app.leaderboard.RankViewHolder;
import app.network.Person;
import app.network.StandInSession;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;
import app.payment.flow.ReferralFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.contest.MemberEventRequest;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import contest.ContestCache;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contests: on the home tab, with the book fair on, the floating button shows the events and the contest
 * buttons; the contest's (SecondaryFabClickHandler) opens the running contest that the home loads in ContestFragment:
 * its tabs are the about page, the challenges (the stand-in's, in the tab's lists) and the leaderboard; the about
 * page's join button enrolls a subscribed member, who then stands on the leaderboard, and whose challenges met show in
 * the points history that the challenges tab's title opens, and whose points and rank the header shows over the cover;
 * the invite tab shares the member's invitation link.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveContestsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /**
     * The home tab, as the member opens the app while the book fair and the contest run: its floating button shows
     * each queued button's label in turn; tapped, it shows the events and the contest buttons; the contest's (its
     * label given) opens the contest.
     */
    private ContestFragment openContest(String label) {
        ContestCache.currentContest = null; // loaded again by the home tab, as the member's part in it may have changed
        MainTabbedActivity activity = new MainTabs(2).main.get();
        StandInSession.until(() -> activity.floatingButton != null && activity.secondaryFloatingButton != null);
        BelladorDraggableFloatingActionButton main = activity.tabsController.getFab();
        Set<String> turns = new HashSet<>(); // 4 s each (the first queued may show before its label is set)
        for (int turn = 0; turn < 3; turn++) {
            turns.add(Person.read(main.floatingButtonText));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        assertTrue(turns.toString(), turns.containsAll(Set.of("Book fair", label)));
        Person.tap(main.floatingButton);
        assertEquals("Book fair", Person.read(activity.floatingButton.floatingButtonText));
        Person.reach(activity.floatingButton.floatingButton); // the events button, not covered by the contest's
        assertEquals(label, Person.read(activity.secondaryFloatingButton.floatingButtonText));
        Person.tap(activity.secondaryFloatingButton.floatingButton);
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ContestFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ContestFragment").getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return (ContestFragment) activity.getSupportFragmentManager().findFragmentByTag("ContestFragment");
    }

    /** Taps the contest's tab of that title (the tabs run right to left), and lets its page slide in. */
    private static void tab(ContestFragment screen, String title) {
        TabLayout tabs = screen.binding71.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) Person.tap(tabs.getTabAt(i).view);
        }
        // The pager scrolls to the page as the device draws its frames (ViewPager.computeScroll runs at each).
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.binding71.pagerView.computeScroll();
        }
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
        ContestFragment screen = openContest("Contest");
        assertEquals("Spring reading contest", Person.read(screen.binding71.globalBarView.findViewById(R.id.bar_center_title)));

        // Its tabs: about, challenges, leaderboard and, as the contest's referral challenge is on, inviting friends.
        assertEquals(4, screen.binding71.pagerView.getAdapter().getCount());
        List<String> tabs = Person.texts(screen.binding71.tabLayout);
        assertEquals(4, tabs.size());
        assertTrue(tabs.containsAll(List.of("عن المسابقة", "التحديات", "قائمة المتصدرين", "دعوة الأصدقاء")));
        // The invite tab's share button hands the member's own invitation link to a share screen.
        tab(screen, "دعوة الأصدقاء");
        ReferralFragment invite = (ReferralFragment) screen.adapter.getItem(3);
        StandInSession.until(() -> invite.binding81 != null && !invite.getViewModel().referralUrl.isEmpty());
        Person.tap(invite.binding81.share);
        Intent chooser = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://www.bellador.com/contests/1/invite/"));
        tab(screen, "التحديات");
        ContestChallengesFragment challenges = (ContestChallengesFragment) screen.adapter.getItem(1);
        // The challenges tab's view model holds the stand-in's one-time and daily challenges.
        StandInSession.until(() -> challenges.getViewModel().state.getValue() instanceof ChallengesListLoaded
                && ((ChallengesListLoaded) challenges.getViewModel().state.getValue()).oneTimeChallenges.size() == 1);
        assertEquals(1, ((ChallengesListLoaded) challenges.getViewModel().state.getValue()).dailyChallenges.size());
        // The tab lists them: the one-time challenge in its list, the daily one in the other, each with its points.
        StandInSession.until(() -> challenges.binding73.secondList.findViewHolderForAdapterPosition(0) != null
                && challenges.binding73.firstList.findViewHolderForAdapterPosition(0) != null);
        ChallengeViewHolder oneTime = (ChallengeViewHolder) challenges.binding73.secondList.findViewHolderForAdapterPosition(0);
        assertTrue(Person.read(oneTime.binding.subtitle).startsWith("Finish a book"));
        assertEquals("1x50", Person.read(oneTime.binding.title));
        ChallengeViewHolder daily = (ChallengeViewHolder) challenges.binding73.firstList.findViewHolderForAdapterPosition(0);
        assertTrue(Person.read(daily.binding.subtitle).startsWith("Write a review"));

        tab(screen, "عن المسابقة");
        ContestAboutFragment about = (ContestAboutFragment) screen.adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        assertTrue(about.bi.detailText.isEnabled());
        Person.tap(about.bi.detailText);
        StandInSession.until(() -> contestAtTheStandIn().isUserParticipated());
        assertEquals(Integer.valueOf(1), contestAtTheStandIn().getRank());

        // Opened again, the leaderboard tab ranks the member first, on the member's own row, among one participant.
        ContestFragment again = openContest("نقاطك\n0");
        tab(again, "قائمة المتصدرين");
        LeaderBoardFragment board = (LeaderBoardFragment) again.adapter.getItem(2);
        StandInSession.until(() -> board.viewBinding != null && board.viewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RankViewHolder first = (RankViewHolder) board.viewBinding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("أنت", Person.read(first.binding.itemTvSubName));
        assertEquals("0", Person.read(first.binding.itemTvTime));
        assertEquals("Spring reading contest", Person.read(board.viewBinding.textView1));
        assertEquals("1", Person.read(board.viewBinding.textView2));
    }

    @Test
    public void memberSeesTheChallengeMetInThePointsHistory() throws Exception {
        session.logIn("points@example.org");
        session.backend.setSubscription("points@example.org", 2, 1, "monthly");
        session.signIn("points@example.org");
        ContestAboutFragment about = (ContestAboutFragment) openContest("Contest").adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        Person.tap(about.bi.detailText);
        StandInSession.until(() -> contestAtTheStandIn().isUserParticipated());
        // A review meets the daily challenge (the app's member event, sent through its offline dispatcher).
        PersistentNetworkDispatcher.sendRequest(new OfflineRequestDispatchModel("readers/v1/MemberEvents", 1,
                new MemberEventRequest("review_added", null, new HashMap<>()), new HashMap<>()), EmptySuccessCallback.INSTANCE);
        StandInSession.until(() -> Integer.valueOf(20).equals(contestAtTheStandIn().getScore()));

        ContestFragment screen = openContest("نقاطك\n20");
        // Its header reads the member's points and rank, whole, over the cover image.
        android.widget.TextView header = screen.binding71.titleView;
        assertTrue(Person.read(header).endsWith("20 نقطة\n\nأنت في المركز 1"));
        android.graphics.Rect shown = new android.graphics.Rect(), cover = new android.graphics.Rect();
        assertTrue(header.getGlobalVisibleRect(shown) && shown.height() == header.getHeight()
                && header.getLayout().getHeight() + header.getTotalPaddingTop() + header.getTotalPaddingBottom() <= header.getHeight());
        assertTrue(screen.binding71.iconView.getGlobalVisibleRect(cover) && cover.contains(shown));
        // The challenges tab's title opens the points history of a member who takes part.
        tab(screen, "التحديات");
        ContestChallengesFragment challenges = (ContestChallengesFragment) screen.adapter.getItem(1);
        StandInSession.until(() -> challenges.binding73 != null);
        Person.tap(challenges.binding73.titleText);
        FragmentActivity activity = screen.requireActivity();
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ContestTransactionsFragment);
        ContestTransactionsFragment history = (ContestTransactionsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        StandInSession.until(() -> history.binding != null && history.binding.transactionsRv.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TransactionItemHolder met = (TransactionItemHolder) history.binding.transactionsRv.findViewHolderForAdapterPosition(0);
        assertEquals("Write a review", Person.read(met.binding.subtitleText));
        assertEquals("20", Person.read(met.binding.titleText));
        assertEquals(1, history.binding.transactionsRv.getAdapter().getItemCount());
    }

    @Test
    public void unsubscribedMemberIsAskedToSubscribeBeforeJoining() throws Exception {
        session.signIn("reader@example.org");
        ContestFragment screen = openContest("Contest");
        ContestAboutFragment about = (ContestAboutFragment) screen.adapter.getItem(0);
        StandInSession.until(() -> about.bi != null);
        assertTrue(Person.sees(about.bi.footerText)); // the subscribe button
        assertFalse(about.bi.detailText.isEnabled()); // the join button, which a finger cannot use
    }
}
