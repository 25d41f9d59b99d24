package app.notifications3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.aldarel.ConnectivityMonitor;
import app.audio_book.sync.PlayerScreen;
import app.library.MyLibraryFragment;
import app.library.adapter.LibraryBookViewHolder;
import app.network.Person;
import app.network.StandInSession;
import app.prefs.AppPreferences;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Offline time limit: a book of the member's downloads, tapped in the library (tab 1, its e-book card), opens
 * while the time the device spent offline is within the allowed time, online and offline (the configuration's limit for the country the
 * server tells, once the start has asked for it); once the offline timer (TimeSpentTracker) has counted up to the
 * limit, a tap shows the limit dialog and the book does not open; back online, the dialog goes and the count is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineLimitGateTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private FragmentActivity activity;

    /** The downloaded book's row as shown now (the page redraws its rows as the book is opened). */
    private View book() {
        StandInSession.until(() -> PlayerScreen.find(activity, MyLibraryFragment.class, f -> f.getViewModel().sortType == 3) != null);
        MyLibraryFragment page = PlayerScreen.find(activity, MyLibraryFragment.class, f -> f.getViewModel().sortType == 3);
        return ((LibraryBookViewHolder) PlayerScreen.row(page.recyclerView, 0)).binding.rootLayout;
    }

    @Test
    public void aBookOpensWithinTheConfiguredLimitAndPastItTheLimitDialogShowsInstead() throws Exception {
        session.signIn("offline@example.org");
        session.api.getBookDownloadUrl(1003L, false, false).execute(); // a free book the member downloaded
        activity = PlayerScreen.openLibraryTab(); // the start's configuration request, whose answer tells the country
        Person.tap(PlayerScreen.selector(activity).binding41.addToFavoritesView);
        StandInSession.until(() -> "US".equals(AppPreferences.INSTANCE.getString(activity, "country_iso"))
                && OfflineBlockManager.INSTANCE.getAllowedSeconds() == 2592000);
        Person.tap(book()); // its file fetched onto the device, and opened
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ReaderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(OfflineBlockManager.offlineDialog);

        // The network gone: the stand-in stopped and the connectivity monitor told so, as its reachability probe does
        // at its next check. The offline timer adds each second spent offline: here all but the last second of the
        // allowed time at once, and its next second reaches the limit and stops it.
        session.backend.stop();
        Person.tap(book()); // within the limit, the downloaded book opens from the device, no request answered
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ReaderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new TimeSpentTracker(RuntimeEnvironment.getApplication(), OfflineBlockManager.INSTANCE.getAllowedSeconds() - 1).invoke(continuation));
        StandInSession.until(() -> app.prefs.PrefsReader.readLong(activity, "timeSpentOfflineSharedPrefKey", 0L) > 0);
        ConnectivityMonitor.setOnline(false);
        long tick = System.currentTimeMillis() + 1200;
        StandInSession.until(() -> System.currentTimeMillis() > tick);

        Person.tap(book());
        StandInSession.until(() -> OfflineBlockManager.offlineDialog != null && OfflineBlockManager.offlineDialog.isShowing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.time_limit_desc), Person.read((TextView) dialog.findViewById(android.R.id.message)));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Back online, the dialog goes and the offline count is cleared.
        ConnectivityMonitor.setOnline(true);
        StandInSession.until(() -> !dialog.isShowing() && app.prefs.PrefsReader.readLong(activity, "timeSpentOfflineSharedPrefKey", 0L) == 0);
        OfflineBlockManager.offlineDialog = null;
    }
}
