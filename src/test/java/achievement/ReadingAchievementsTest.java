package achievement;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.network.StandInSession;

import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.profile.states.details.MelraLixItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J29, reading statistics: the reading-achievements screen, opened as AppNavigator.showReadingAchievement opens it
 * with the periods of the member's stats, lists the books the member has read in its first period and counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingAchievementsTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theReadBooksOfTheFirstPeriodAreListed() throws Exception {
        session.signIn("stats@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101, 1001, 3)).execute();
        session.api.addReadingList(new AddBookToLisRequest(102, 1002, 1)).execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AppNavigator.showReadingAchievement(activity, true, AchievementType.BOOKS,
                session.api.getReadingStats("").execute().body().getResult().getProgressPeriods());
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        ReadingAchievementsFragment screen = (ReadingAchievementsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StandInSession.until(() -> screen.binding59 != null && screen.getAdapter().items.size() == 1);
        assertEquals("The Salt Road", ((MelraLixItem) screen.getAdapter().items.get(0)).getTitle());
        assertEquals("1", screen.getBinding().footerText.getText().toString());
    }
}
