package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.audio_book.sync.PlayerScreen;
import app.library.LibraryFragment;
import app.library.MyLibraryFragment;
import app.library.adapter.LibraryBookViewHolder;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.ui.dialog.AskUserFeedbackDialog;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import reader.ReaderLaunch;

/**
 * Rate-the-app prompt: when the member closes a book (the reader's ReaderDestroyed, which MainApplication hands to
 * CommonUtils.maybeShowRateDialog on the screen the book was opened from), with its counters in the "<pkg>appRate"
 * preferences showing enough use, it asks the member whether they like the app; "yes" starts the store's review and is
 * kept, so it never asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static SharedPreferences counters(FragmentActivity activity) {
        return activity.getSharedPreferences(activity.getPackageName() + "appRate", 0);
    }

    @Test
    public void closingABookAfterEnoughUseAsksTheMemberAndYesIsKept() throws Exception {
        session.signIn("reader@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101L, 1001L, 0L)).execute();
        FragmentActivity library = PlayerScreen.openLibraryTab();
        // Ten launches, ten minutes on average, three books opened, installed long ago.
        counters(library).edit().putLong("launch_count", 10).putLong("time_spent", 6000).putLong("read_count", 3)
                .putLong("date_firstlaunch", 1).commit();
        // The member opens the book of their list from the library (tab 1, its e-book card, the lists tab), then closes it.
        Person.tap(PlayerScreen.selector(library).binding41.addToFavoritesView);
        Person.tap(PlayerScreen.find(library, LibraryFragment.class).tabStrip.tabsContainer.getChildAt(1));
        StandInSession.until(() -> PlayerScreen.find(library, MyLibraryFragment.class, f -> f.getViewModel().sortType == 0) != null);
        RecyclerView list = PlayerScreen.find(library, MyLibraryFragment.class, f -> f.getViewModel().sortType == 0).recyclerView;
        Person.tap(((LibraryBookViewHolder) PlayerScreen.row(list, 0)).binding.rootLayout);
        StandInSession.until(() -> shadowOf(library).peekNextStartedActivity() != null);
        // Back from the book: the reader pauses, the library comes to the front again, and the reader is destroyed.
        ActivityController<ReaderActivity> reader = ReaderLaunch.open(shadowOf(library).getNextStartedActivity()).start().pause();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> InstrumentationRegistry.getInstrumentation().callActivityOnResume(library));
        reader.stop().destroy();

        StandInSession.until(() -> PlayerScreen.find(library, AskUserFeedbackDialog.class) != null
                && PlayerScreen.find(library, AskUserFeedbackDialog.class).getView() != null);
        AskUserFeedbackDialog dialog = PlayerScreen.find(library, AskUserFeedbackDialog.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Person.texts(dialog.requireView()).contains(library.getString(R.string.ask_user_feedback_question)));
        assertEquals(library.getString(R.string.yes), Person.read(dialog.yesReview));
        assertEquals(library.getString(R.string.no), Person.read(dialog.noReview));

        Person.tap(dialog.yesReview);
        StandInSession.until(() -> !dialog.isAdded());
        assertTrue(counters(library).getBoolean("rateclicked", false));
        ReaderLaunch.drain();
    }

    /** Once "yes" was clicked the member is not asked again, however much the app is used. */
    @Test
    public void ratedAppIsNotAskedAgain() throws Exception {
        session.signIn("rated@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        counters(activity).edit().putLong("launch_count", 10).putLong("time_spent", 6000).putLong("read_count", 3)
                .putLong("date_firstlaunch", 1).putBoolean("rateclicked", true).commit();

        CommonUtils.maybeShowRateDialog(activity);
        StandInSession.until(() -> true);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
