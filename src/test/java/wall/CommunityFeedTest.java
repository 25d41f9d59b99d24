package wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.DateUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListActivity;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J27, the community feed: the feed's add-post button opens the composer, whose publish button sends the member's
 * post; the feed (BelladorListFragment, as its swipe reloads it) draws the post in its list, and the member's post
 * list (ProfileAbjjadyatListActivity, opened for the member as the profile's "more" button opens it) asks for and
 * shows its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void aPublishedPostIsDrawnInTheFeedAndTheMembersPosts() throws Exception {
        session.signIn("poster@example.org");
        long posterId = session.api.getProfile().execute().body().getId();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BelladorListFragment feed = new BelladorListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        StandInSession.until(() -> !feed.refreshLayout.isRefreshing());

        feed.addPostButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent compose = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfileDetailsActivity.class.getName(), compose.getComponent().getClassName());
        ProfileDetailsActivity composer = Robolectric.buildActivity(ProfileDetailsActivity.class, compose).setup().get();
        StandInSession.until(() -> composer.findViewById(R.id.review) != null);
        ((EditText) composer.findViewById(R.id.review)).setText("Reading The Salt Road on the night bus.");
        composer.findViewById(R.id.publish_review).performClick();
        StandInSession.until(composer::isFinishing);

        feed.onRefresh();
        StandInSession.until(() -> feed.postsAdapter.getItemsCount() == 1);
        View root = feed.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(feed.listView.getHeight() > 0);
        assertEquals(1, feed.listView.getChildCount());
        assertEquals("Reading The Salt Road on the night bus.",
                ((TextView) feed.listView.getChildAt(0).findViewById(R.id.subTitle)).getText().toString());
        // A post made now reads as made now: the server's date as the app's date patterns read it.
        long now = System.currentTimeMillis();
        assertEquals(DateUtils.getRelativeTimeSpanString(now, now, DateUtils.MINUTE_IN_MILLIS).toString(),
                ((TextView) feed.listView.getChildAt(0).findViewById(R.id.time)).getText().toString());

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
        composer.findViewById(R.id.publish_review).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(composer.getString(R.string.error_required), ((EditText) composer.findViewById(R.id.review)).getError().toString());
        assertTrue(session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", "", "[]")).execute().body().isEmpty());
    }
}
