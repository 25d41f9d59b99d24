package app.notifications3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.aldarel.ConnectivityMonitor;
import app.aldarel.ReaderUtils;
import app.aldarel.StartupHelper;
import app.network.Person;
import app.network.StandInSession;
import app.prefs.AppPreferences;

import com.bellador.app.R;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J49, offline time limit: a downloaded book opens (ReaderUtils.launchBookOpen, the library's open) while the time the
 * device spent offline is within the allowed time; once the offline timer (TimeSpentTracker) has counted up to the
 * limit (the configuration's limit for the country the server tells, once the app has asked for it), opening shows the limit dialog and no book opens until the device is back online, which clears the count.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineLimitGateTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static LocalBook book() {
        LocalBook book = new LocalBook();
        book.id = 103;
        book.isPublic = true;
        book.fileSize = 1;
        return book;
    }

    @Test
    public void theConfiguredLimitAppliesAndABookOpensWithinIt() throws Exception {
        session.signIn("offline@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The start's configuration request: the server's limit for the caller's country (its answer tells the country).
        StartupHelper.instance.fetchGeneralConfig();
        StandInSession.until(() -> "US".equals(AppPreferences.INSTANCE.getString(activity, "country_iso"))
                && OfflineBlockManager.INSTANCE.getAllowedSeconds() == 2592000);
        ReaderUtils.launchBookOpen(false, activity, book());
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bellador.reader.ui.activity.ReaderActivity", opened.getComponent().getClassName());
        assertNull(OfflineBlockManager.offlineDialog);
    }

    @Test
    public void pastTheOfflineLimitTheLimitDialogShowsInsteadOfTheBook() throws Exception {
        session.signIn("offline@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The offline timer adds each second spent offline; here all but the last second of the allowed time at once.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new TimeSpentTracker(RuntimeEnvironment.getApplication(), OfflineBlockManager.INSTANCE.getAllowedSeconds() - 1).invoke(continuation));
        StandInSession.until(() -> app.prefs.PrefsReader.readLong(activity, "timeSpentOfflineSharedPrefKey", 0L) > 0);

        ReaderUtils.launchBookOpen(false, activity, book());
        StandInSession.until(() -> OfflineBlockManager.offlineDialog != null && OfflineBlockManager.offlineDialog.isShowing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String shown = Person.read((TextView) dialog.findViewById(android.R.id.message));
        assertEquals(activity.getString(R.string.time_limit_desc), shown);
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);

        // Back online, the dialog goes and the offline count is cleared, so the book opens.
        AlertDialog limit = OfflineBlockManager.offlineDialog;
        ConnectivityMonitor.setOnline(false); // still offline: the timer's next second reaches the limit and stops it
        long tick = System.currentTimeMillis() + 1200;
        StandInSession.until(() -> System.currentTimeMillis() > tick);
        ConnectivityMonitor.setOnline(true);
        StandInSession.until(() -> !limit.isShowing() && app.prefs.PrefsReader.readLong(activity, "timeSpentOfflineSharedPrefKey", 0L) == 0);
        OfflineBlockManager.offlineDialog = null;
        ReaderUtils.launchBookOpen(false, activity, book());
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }
}
