package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.activities.notifiation.NotificationDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification inbox: the main screen's bell opens NotificationListFragment over the tabs, which lists what
 * other members did to the member's post (a comment and a like, newest first), each row naming the member, saying
 * what they did and when; it tells the server they were noticed, and a tap on a row marks it read and opens its
 * details. An empty inbox says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /**
     * Returns only once the binding exists, the refresh has stopped and the loading animation is
     * GONE, so rows read afterwards come from the finished load.
     */
    private static NotificationListFragment openInbox(MainTabs main) {
        Person.tap(main.main.get().binding.globalBar.leftBarButton);
        NotificationListFragment inbox = main.over(NotificationListFragment.class);
        StandInSession.until(() -> inbox.binding != null && !inbox.binding.refreshLayout.isRefreshing()
                && inbox.binding.loadingAnimation.getVisibility() == View.GONE);
        return inbox;
    }

    /**
     * Lets a server call run inside until's BooleanSupplier, which cannot throw checked
     * exceptions; any failure becomes an AssertionError.
     */
    private boolean serverHolds(java.util.concurrent.Callable<Boolean> check) {
        try {
            return check.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void othersCommentAndLikeReachTheInboxAndATapReadsOne() throws Exception {
        // logIn only sets the client's token; the app has no signed-in member until signIn below.
        session.logIn("poster@example.org");
        long posterId = session.api.getProfile().execute().body().getId();
        session.api.addNewsFeedPost(new AddAbjjadyehRequest("Reading The Salt Road on the night bus.", posterId)).execute();
        // Takes the first feed item as the poster's post, since it is the only post made here.
        long postId = session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", "", "[]")).execute().body().get(0).getId();
        // The new token replaces the poster's, so the like and comment are sent as the friend.
        session.logIn("friend@example.org");
        session.api.likePost(new AddLikeToPostRequest(postId, AddLikeToPostRequest.LIKE_TYPE.POST)).execute();
        session.api.addNewsfeedComment(new AddCommentRequest(postId, "Which chapter?")).execute();
        session.signIn("poster@example.org");
        MainTabs main = new MainTabs(2);

        NotificationListFragment inbox = openInbox(main);
        // The comment was sent after the like, so with newest first row 0 is the comment and row 1
        // the like.
        StandInSession.until(() -> inbox.binding.listView.getChildCount() == 2);
        View row = inbox.binding.listView.getChildAt(0);
        assertEquals("reader", Person.read(row.findViewById(R.id.username)));
        assertEquals(inbox.getString(R.string.notification_commented), Person.read(row.findViewById(R.id.message)));
        // The expected time is g_2.P applied to the entry date of the server's first notification,
        // so it matches row 0 only if both orders agree.
        assertEquals(com.bumptech.glide.g_2.P(inbox.getContext(), session.api.getNotifications().execute().body().get(0).getEntryDate()),
                Person.read(row.findViewById(R.id.time)));
        assertEquals(inbox.getString(R.string.notification_liked),
                Person.read(inbox.binding.listView.getChildAt(1).findViewById(R.id.message)));
        // Polled, because the inbox reports the notifications as noticed asynchronously after it
        // loads.
        StandInSession.until(() -> serverHolds(() -> session.api.getUnnoticedNotificationCount(0).execute().body().getUnnoticedNotificationsCount() == 0));

        Person.tap(row);
        Intent details = shadowOf(inbox.requireActivity()).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The read mark reaches the server after the tap, so the first notification's flag is
        // polled.
        StandInSession.until(() -> serverHolds(() -> session.api.getNotifications().execute().body().get(0).getIsRead()));
        main.close();
    }

    @Test
    public void anEmptyInboxSaysSo() throws Exception {
        session.signIn("quiet@example.org");
        MainTabs main = new MainTabs(2);
        NotificationListFragment inbox = openInbox(main);
        StandInSession.until(() -> inbox.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(inbox.getString(R.string.no_notifications), Person.read(inbox.binding.emptyText));
        // Checks that the adapter holds no rows behind the empty text.
        assertTrue(inbox.adapter.isEmpty());
        main.close();
    }
}
