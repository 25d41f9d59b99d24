package app.offline.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import app.aldarel.ConnectivityMonitor;
import app.databinding2.SettingItemBaseBinding;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/**
 * The offline queue: a write the app queues through PersistentNetworkDispatcher while the server cannot be
 * reached (here the settings' reset reader, which clears the device's stored reader preference) stays in the member's
 * offline_request table, and reaches the server once ConnectivityMonitor reports the network back.
 */
@RunWith(RobolectricTestRunner.class)
public class QueuedWriteReplayTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void writeQueuedOfflineReachesTheServerWhenTheNetworkReturns() throws Exception {
        session.signIn("queue@example.org");
        NewSettingsActivity screen = Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
        SettingItemBaseBinding row = com.bellador.app.ui.activities.setting.NotificationsSettingTest.row(screen, 7);

        int port = session.backend.port();
        session.backend.stop(); // the device loses its network: the server cannot be reached
        ConnectivityMonitor.setOnline(false);
        Person.tap(row.getRoot());
        long tried = System.currentTimeMillis() + 1500; // the first send fails: connection refused
        StandInSession.until(() -> System.currentTimeMillis() > tried);
        assertEquals(1, BelladorDB.getDatabase(false).getOfflineRequestDao().getAll().size());

        session.backend.listen(port);
        assertTrue(session.preferences("readerpref_").isEmpty());
        ConnectivityMonitor.setOnline(true);
        StandInSession.until(() -> BelladorDB.getDatabase(false).getOfflineRequestDao().getAll().isEmpty());
        assertEquals(1, session.preferences("readerpref_").size());
        assertEquals("", session.preferences("readerpref_").get(0).getValue());
    }
}
