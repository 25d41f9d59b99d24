package app.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.library.adapter.OldLibraryBookViewHolder;
import app.network.StandInSession;

import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.ui.activities.profile.OtherUsersReadsActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member's library (J22) as another member opens it from their profile (OtherUsersReadsActivity, with the intent
 * the profile builds; the audiobook feature is off, so the e-book library): its first tab lists the books the
 * member put in their lists at the stand-in; a member with empty lists shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLibraryListsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static MyLibraryFragment firstTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof MyLibraryFragment && ((MyLibraryFragment) g).getViewModel().sortType == 0) return (MyLibraryFragment) g;
            }
        }
        return null;
    }

    /** Lets the main looper's clock run on by one frame, so a pending layout pass runs. */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return true;
    }

    /** The reader's reads, opened by a friend from the reader's profile. */
    private FragmentActivity openReadsOf(long readerId) throws Exception {
        session.signIn("friend@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUsersReadsActivity.class);
        intent.putExtra("user_name", "reader");
        intent.putExtra("user_id", readerId);
        return Robolectric.buildActivity(OtherUsersReadsActivity.class, intent).setup().get();
    }

    @Test
    public void membersListsShowTheirBooks() throws Exception {
        session.signIn("reader@example.org");
        long reader = UserSessionManager.instance.loadUser().getId();
        session.api.addReadingList(new AddBookToLisRequest(101L, 1001L, 1L)).execute();
        session.api.addReadingList(new AddBookToLisRequest(104L, 1004L, 3L)).execute();
        FragmentActivity activity = openReadsOf(reader);

        StandInSession.until(() -> firstTab(activity) != null && firstTab(activity).adapter != null && firstTab(activity).adapter.getItemCount() == 2);
        MyLibraryFragment tab = firstTab(activity);
        RecyclerView list = tab.recyclerView;
        StandInSession.until(() -> frame() && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, tab.emptyView.getVisibility());
        assertEquals(101L, ((OldLibraryBookViewHolder) list.findViewHolderForAdapterPosition(0)).bookId);
        assertEquals("The Salt Road", ((OldLibraryBookViewHolder) list.findViewHolderForAdapterPosition(0)).binding.lastReadText.getText().toString());
    }

    /** A member who put nothing in their lists: the tab says so instead of listing. */
    @Test
    public void emptyListsShowTheEmptyView() throws Exception {
        session.signIn("reader@example.org");
        long reader = UserSessionManager.instance.loadUser().getId();
        FragmentActivity activity = openReadsOf(reader);
        StandInSession.until(() -> firstTab(activity) != null && firstTab(activity).emptyView != null
                && firstTab(activity).emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, firstTab(activity).adapter.getItemCount());
    }
}
