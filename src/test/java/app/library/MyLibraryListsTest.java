package app.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.UserSessionManager;
import app.audio_book.sync.PlayerScreen;
import app.library.adapter.OldLibraryBookViewHolder;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.ui.activities.profile.OtherUsersReadsActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member's library as another member opens it from their profile (OtherUsersReadsActivity, with the intent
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
        session.api.addReadingList(new AddBookToLisRequest(101L, 1001L, 0L)).execute();
        session.api.addReadingList(new AddBookToLisRequest(104L, 1004L, 0L)).execute();
        FragmentActivity activity = openReadsOf(reader);

        StandInSession.until(() -> firstTab(activity) != null && firstTab(activity).adapter != null && firstTab(activity).adapter.getItemCount() == 2);
        MyLibraryFragment tab = firstTab(activity);
        OldLibraryBookViewHolder row = (OldLibraryBookViewHolder) PlayerScreen.row(tab.recyclerView, 0);
        assertEquals(View.GONE, tab.emptyView.getVisibility());
        assertEquals(101L, row.bookId);
        assertEquals("The Salt Road", Person.read(row.binding.lastReadText));
    }

    /** A member who put nothing in their lists: the tab says so instead of listing. */
    @Test
    public void emptyListsShowTheEmptyView() throws Exception {
        session.signIn("reader@example.org");
        long reader = UserSessionManager.instance.loadUser().getId();
        FragmentActivity activity = openReadsOf(reader);
        StandInSession.until(() -> firstTab(activity) != null && firstTab(activity).emptyView != null
                && Person.sees(firstTab(activity).emptyView));
        assertEquals(0, firstTab(activity).adapter.getItemCount());
    }
}
