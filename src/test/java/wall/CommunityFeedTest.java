package wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.ui.activities.abjjadyah.SingleAbjjadyahActivity;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListActivity;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community feed (tab 0): its add-post button opens the composer, whose publish button, and no other place on
 * its page, sends the member's post; the feed, as its swipe reloads it, draws the post with its time, and its like and
 * comment counters, each labelled, like it and open the comment screen, whose send button adds the typed comment. The
 * member's post list (ProfileAbjjadyatListActivity, as the profile's "more" opens it) shows the post. An empty post is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private SinglePostResponse firstPost() throws Exception {
        return session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", "", "[]")).execute().body().get(0);
    }

    @Test
    public void aPublishedPostIsDrawnLikedAndCommented() throws Exception {
        session.signIn("poster@example.org");
        long posterId = session.api.getProfile().execute().body().getId();
        MainTabs tabs = new MainTabs(0);
        BelladorListFragment feed = (BelladorListFragment) tabs.tab;
        StandInSession.until(() -> !feed.refreshLayout.isRefreshing());

        Person.tap(feed.addPostButton);
        Intent compose = shadowOf(tabs.main.get()).getNextStartedActivity();
        assertEquals(ProfileDetailsActivity.class.getName(), compose.getComponent().getClassName());
        ProfileDetailsActivity composer = Robolectric.buildActivity(ProfileDetailsActivity.class, compose).setup().get();
        StandInSession.until(() -> composer.findViewById(R.id.review) != null);
        Person.type(composer.findViewById(R.id.review), "Reading The Salt Road on the night bus.");
        // A finger on the blank page below the field takes nothing and sends nothing; the publish button sends.
        View page = composer.findViewById(android.R.id.content);
        assertFalse(Person.touchAt(page, page.getWidth() / 2f, page.getHeight() - 20, 50));
        Person.tap(composer.findViewById(R.id.publish_review));
        StandInSession.until(composer::isFinishing);

        feed.onRefresh();
        StandInSession.until(() -> feed.postsAdapter.getItemsCount() == 1 && feed.listView.getChildCount() == 1);
        View row = feed.listView.getChildAt(0);
        assertEquals("Reading The Salt Road on the night bus.", Person.read(row.findViewById(R.id.subTitle)));
        // A post made now reads as made now: the server's date as the app's date patterns read it.
        long now = System.currentTimeMillis();
        assertEquals(DateUtils.getRelativeTimeSpanString(now, now, DateUtils.MINUTE_IN_MILLIS).toString(), Person.read(row.findViewById(R.id.time)));
        assertTrue(Person.texts(row).containsAll(java.util.List.of(feed.getString(R.string.like), feed.getString(R.string.comments))));
        assertEquals(R.drawable.share_option, Person.picture(row.findViewById(R.id.more_icon))); // its word: خيارات

        Person.tap(row.findViewById(R.id.belladorCount));
        StandInSession.until(() -> {
            try {
                return firstPost().getLikeCount() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Person.tap(row.findViewById(R.id.commentsCount));
        Intent open = shadowOf(tabs.main.get()).getNextStartedActivity();
        SingleAbjjadyahActivity post = Robolectric.buildActivity(SingleAbjjadyahActivity.class, open).setup().get();
        StandInSession.until(() -> post.findViewById(R.id.comment) != null);
        Person.type(post.findViewById(R.id.comment), "Which chapter?");
        assertEquals(R.drawable.send_comment, Person.picture(post.findViewById(R.id.ic_comment))); // its word: إرسال
        Person.tap(post.findViewById(R.id.ic_comment));
        StandInSession.until(() -> {
            try {
                return firstPost().getComments().size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        tabs.close();

        ProfileAbjjadyatListActivity posts = Robolectric.buildActivity(ProfileAbjjadyatListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileAbjjadyatListActivity.class).putExtra("EXTRA_ITEM", posterId)).setup().get();
        ListView list = posts.findViewById(android.R.id.list);
        StandInSession.until(() -> list.getAdapter().getCount() == 1);
        assertEquals(Long.valueOf(posterId), ((SinglePostResponse) list.getAdapter().getItem(0)).getRootEntityId());
    }

    @Test
    public void anEmptyPostIsRefusedOnTheComposer() throws Exception {
        session.signIn("poster@example.org");
        ProfileDetailsActivity composer = Robolectric.buildActivity(ProfileDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDetailsActivity.class).putExtra("EXTRA_FRAGMENT_ID", 5)).setup().get();
        StandInSession.until(() -> composer.findViewById(R.id.review) != null);
        Person.tap(composer.findViewById(R.id.publish_review));
        assertEquals(composer.getString(R.string.error_required), ((EditText) composer.findViewById(R.id.review)).getError().toString());
        assertTrue(session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", "", "[]")).execute().body().isEmpty());
    }
}
