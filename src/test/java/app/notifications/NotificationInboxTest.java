package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.ui.activities.notifiation.NotificationDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J30, the notification inbox: NotificationListFragment, opened over the content as the global bar opens it, lists
 * what other members did to the member's post (a like and a comment, newest first, each naming the member), tells
 * the server they were noticed, and a tap marks the notification read and opens its details. An empty inbox shows
 * its empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private NotificationListFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationListFragment inbox = new NotificationListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
        return inbox;
    }

    @Test
    public void othersLikeAndCommentReachTheInboxAndATapReadsOne() throws Exception {
        session.logIn("poster@example.org");
        long posterId = session.api.getProfile().execute().body().getId();
        session.api.addNewsFeedPost(new AddAbjjadyehRequest("Reading The Salt Road on the night bus.", posterId)).execute();
        long postId = session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", "", "[]")).execute().body().get(0).getId();
        session.logIn("friend@example.org");
        session.api.likePost(new AddLikeToPostRequest(postId, AddLikeToPostRequest.LIKE_TYPE.POST)).execute();
        session.api.addNewsfeedComment(new AddCommentRequest(postId, "Which chapter?")).execute();
        session.signIn("poster@example.org");
        assertEquals(2, session.api.getUnnoticedNotificationCount(0).execute().body().getUnnoticedNotificationsCount());

        NotificationListFragment inbox = open();
        StandInSession.until(() -> inbox.adapter.getCount() == 2);
        StandInSession.until(() -> inbox.binding.refreshLayout.isRefreshing() == false);
        assertEquals(Integer.valueOf(10), ((NotificationsResponse) inbox.adapter.getItem(0)).getTemplateId());
        View row = inbox.adapter.getView(0, null, inbox.binding.listView);
        assertEquals("reader", ((TextView) row.findViewById(R.id.username)).getText().toString());
        StandInSession.until(() -> {
            try {
                return session.api.getUnnoticedNotificationCount(0).execute().body().getUnnoticedNotificationsCount() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        inbox.binding.listView.performItemClick(row, 0, 0);
        Intent details = shadowOf(inbox.requireActivity()).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        StandInSession.until(() -> {
            try {
                return session.api.getNotifications().execute().body().get(0).getIsRead();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void anEmptyInboxShowsItsEmptyText() throws Exception {
        session.signIn("quiet@example.org");
        NotificationListFragment inbox = open();
        StandInSession.until(() -> inbox.binding.loadingAnimation.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, inbox.binding.emptyText.getVisibility());
        assertTrue(inbox.adapter.isEmpty());
    }
}
