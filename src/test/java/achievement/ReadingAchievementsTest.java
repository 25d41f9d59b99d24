/*
 * Both tests sign in through the StandInSession rule, seed the reading list through its api and
 * open main tab 4, whose profile fragment holds the statistics view; they wait for the books count
 * to show 1 before acting. The first test follows the count's tap into the achievements fragment
 * opened over the tab, and the second switches the statistics' period tabs.
 */
package achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.network.Person;
import app.network.StandInSession;
import app.profile.ProfileFragment;
import com.bellador.app.ui.activities.main_content.MainTabs;

import com.bellador.app.R;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.ui.custom_view.profile.ReadingAchievementsView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading statistics: the profile tab's statistics count the books the member has read; tapping the books count
 * opens the reading achievements of the first period, which list the read book and count it. The listening tab of
 * the statistics counts no book for a member who has listened to none.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingAchievementsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own session.
     */
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theReadBooksAreCountedAndListedBehindTheCount() throws Exception {
        session.signIn("stats@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101, 1001, 2)).execute();
        // Two entries are added, yet the count waited for below is 1, so only one of them is
        // counted.
        session.api.addReadingList(new AddBookToLisRequest(102, 1002, 1)).execute();
        MainTabs tab = new MainTabs(4);
        ReadingAchievementsView stats = ((ProfileFragment) tab.tab).bi.achievementsView;
        TextView books = stats.findViewById(R.id.totalBooksCount);
        // The count fills in asynchronously; reading it before this wait could see an earlier
        // text.
        StandInSession.until(() -> "1".contentEquals(books.getText()));
        assertEquals("1", Person.read(books));

        Person.tap(stats.findViewById(R.id.totalBooksContainer));
        ReadingAchievementsFragment screen = tab.over(ReadingAchievementsFragment.class);
        // Both the binding and the adapter's single item must exist before the footer and the
        // list's texts are read.
        StandInSession.until(() -> screen.binding59 != null && screen.getAdapter().items.size() == 1);
        assertEquals("1", Person.read(screen.getBinding().footerText));
        assertTrue(Person.texts(screen.requireView()).contains("The Salt Road"));
        tab.close();
    }

    @Test
    public void theListeningTabCountsNoBookForAMemberWhoListenedToNone() throws Exception {
        session.signIn("stats@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101, 1001, 2)).execute();
        MainTabs tab = new MainTabs(4);
        ReadingAchievementsView stats = ((ProfileFragment) tab.tab).bi.achievementsView;
        TextView books = stats.findViewById(R.id.totalBooksCount);
        StandInSession.until(() -> "1".contentEquals(books.getText()));

        TabLayout periods = stats.findViewById(R.id.customTabs);
        // The tab at index 1 is switched with no wait, so the same books view must read 0 right
        // after the tap.
        Person.tap(((View) periods.getTabAt(1).view));
        assertEquals("0", Person.read(books));
        tab.close();
    }
}
