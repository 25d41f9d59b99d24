package wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.json.JsonHelper;
import app.network.StandInSession;
import app.report.ApiCallbackHandler;

import com.bellador.app.R;

import com.bellador.app.model.api.request.abjjadayah.add.AddAbjjadyehRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetPaginatedNewsFeedRequest;
import com.bellador.app.model.api.request.abjjadayah.get.GetSinglePostRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.StatusUpdateParameter;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/**
 * J27, the community feed: BelladorListFragment in a plain FragmentActivity takes the feed page
 * its loadFeed asks for from the backend stand-in through its own ApiCallbackHandler (kind 4) and
 * shows a member's status post in its list; another member's like and comment reach the post.
 * The fragment's own client stops at the native signing library, so its calls go out behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void feedShowsAMembersPostAndOthersLikeAndCommentOnIt() throws Exception {
        session.logIn("poster@example.org");
        long posterId = session.api.getProfile().execute().body().getId();
        assertTrue(session.api.addNewsFeedPost(new AddAbjjadyehRequest("Reading The Salt Road on the night bus.", posterId)).execute().isSuccessful());
        session.logIn("reader@example.org");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BelladorListFragment feed = new BelladorListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The page loadFeed asks for (posts before now), handed to its callback on the main thread.
        String before = com.bumptech.glide.g_2.N();
        Call<ArrayList<SinglePostResponse>> call = session.api.getNewsFeed(new GetPaginatedNewsFeedRequest("", before, "[]"));
        new ApiCallbackHandler(feed, before, 4).onResponse(call, call.execute());

        assertEquals(1, feed.postsAdapter.getItemsCount());
        assertEquals(View.VISIBLE, feed.listView.getVisibility());
        assertEquals(View.GONE, feed.emptyView.getVisibility());
        SinglePostResponse post = (SinglePostResponse) feed.postsAdapter.getItemAt(0);
        // A status post (template 1), read the way its row (BelladorAddQuoteItemView.bindPost) reads it.
        assertEquals(Integer.valueOf(1), post.getTemplateId());
        assertEquals(Long.valueOf(posterId), post.getRootEntityId());
        StatusUpdateParameter status = (StatusUpdateParameter) JsonHelper.gson.fromJson(StatusUpdateParameter.class, post.getParams());
        assertEquals("Reading The Salt Road on the night bus.", status.StatusText);
        // Its row (item_bellador_add_quote, bound by BelladorAddQuoteItemView) draws the status.
        View row = feed.postsAdapter.getView(0, null, feed.listView);
        assertEquals("Reading The Salt Road on the night bus.", ((TextView) row.findViewById(R.id.subTitle)).getText().toString());

        assertEquals(201, session.api.likePost(new AddLikeToPostRequest(post.getId(), AddLikeToPostRequest.LIKE_TYPE.POST)).execute().code());
        assertEquals(201, session.api.addNewsfeedComment(new AddCommentRequest(post.getId(), "Which chapter?")).execute().code());
        SinglePostResponse again = session.api.getSinglePost(new GetSinglePostRequest(post.getId())).execute().body();
        assertEquals(Integer.valueOf(1), again.getLikeCount());
        assertTrue(again.getMemberLikesPost());
        assertEquals("Which chapter?", again.getComments().get(0).getCommentText());
    }
}
