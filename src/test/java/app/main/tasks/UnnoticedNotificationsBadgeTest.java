/*
 * Checks the unread badge on the main screen's bar. In the first test, one member posts, a second
 * member likes the post and comments on it, and the badge of the first member, signed in again,
 * must read "2". In the second test, a member with no activity must see the badge gone. Each test
 * builds MainTabbedActivity with setup and tears it down through close.
 */
package app.main.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The unread badge: the main screen asks the server, as it starts, how many notifications the member has not
 * noticed (UnnoticedNotificationsLoader) and shows that count on the bar's badge; with none the badge is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class UnnoticedNotificationsBadgeTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /**
     * Runs the activity through its remaining lifecycle so that it does not outlive the test.
     */
    private static void close(ActivityController<MainTabbedActivity> controller) {
        controller.pause().stop().destroy();
        // The billing manager the main screen made for itself goes with it (the app holds one per process).
        app.billing3.BillingManager.instance = null;
    }

    @Test
    public void theBadgeShowsTheCountOfNotificationsNotNoticed() throws Exception {
        session.logIn("poster@example.org");
        // The poster's id is needed to create the post under their account.
        long posterId = session.api.getProfile().execute().body().getId();
        session.api.addNewsFeedPost(new AddAbjjadyehRequest("Halfway through The Salt Road.", posterId)).execute();
        // Takes the id of the feed's first item, expected to be the post just added.
        long postId = session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", "", "[]")).execute().body().get(0).getId();
        session.logIn("friend@example.org");
        // The like and the comment below give the poster two unnoticed notifications, which is the
        // "2" the badge must show.
        session.api.likePost(new AddLikeToPostRequest(postId, AddLikeToPostRequest.LIKE_TYPE.POST)).execute();
        session.api.addNewsfeedComment(new AddCommentRequest(postId, "Worth it?")).execute();
        session.signIn("poster@example.org");

        ActivityController<MainTabbedActivity> main = Robolectric.buildActivity(MainTabbedActivity.class).setup();
        TextView badge = main.get().binding.homeBar.unreadNotificationsText;
        // getText returns a CharSequence that need not be a String, so contentEquals compares by
        // characters.
        StandInSession.until(() -> "2".contentEquals(badge.getText()));
        assertEquals("2", Person.read(badge));
        close(main);
    }

    @Test
    public void withNothingUnnoticedTheBadgeIsHidden() throws Exception {
        session.signIn("quiet@example.org");
        ActivityController<MainTabbedActivity> main = Robolectric.buildActivity(MainTabbedActivity.class).setup();
        TextView badge = main.get().binding.homeBar.unreadNotificationsText;
        // The wait accepts any state other than VISIBLE, and the next line then requires GONE in
        // particular rather than INVISIBLE.
        StandInSession.until(() -> badge.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(Person.sees(badge));
        close(main);
    }
}
