package app.blocking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import app.network.Person;
import app.network.StandInSession;
import app.parcel.Identification;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;

import debug.AnalyticsLogItem;
import debug.DebugListsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Device integrity block, on the app's own path: as the launcher resumes, BlockHandler.enforceBlock fetches
 * the server's block configuration (getBlockConfig), which names an emulator-related app, and rates the device with
 * every rater. Without that app the device passes (the rating ends with "user_blocked" false); with it the device is
 * blocked, the downloaded books are deleted (PackageDetector set) and the block dialog, which cannot be cancelled,
 * says why.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBlockTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static File downloadedBook() throws Exception {
        File book = new File(RuntimeEnvironment.getApplication().getFilesDir(), "12345.zip");
        assertTrue(book.createNewFile());
        return book;
    }

    /** The values the rating reported for "user_blocked", oldest first. */
    private static List<String> ratings() {
        List<String> out = new ArrayList<>();
        for (Object log : new ArrayList<>(DebugListsFragment.analyticsLogs)) {
            Object item = ((AnalyticsLogItem) log).item;
            if (!(item instanceof List)) continue;
            for (Object entry : (List<?>) item) {
                if (entry instanceof Identification && "user_blocked".equals(((Identification) entry).key)) out.add(((Identification) entry).value);
            }
        }
        return out;
    }

    @Test
    public void aDeviceWithoutTheNamedAppPassesAsTheLauncherResumes() throws Exception {
        File book = downloadedBook();
        int before = ratings().size();
        LoginActivity activity = LoginScreens.launch().get();
        // (a rating of the test before may still report its block: this start's own rating ends with "false")
        StandInSession.until(() -> ratings().subList(before, ratings().size()).contains("false") || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(book.exists());
        Person.reach(activity.findViewById(R.id.signInButton));
    }

    @Test
    public void theNamedAppInstalledBlocksTheDeviceAsTheLauncherResumes() throws Exception {
        File book = downloadedBook();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.emulator.helper";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        LoginScreens.launch();

        // The rating shows the block dialog, and blockUser, which it calls next, shows it once more.
        StandInSession.until(() -> ShadowDialog.getShownDialogs().size() == 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        String shown = Person.read((TextView) dialog.findViewById(android.R.id.message));
        assertTrue(shown, shown.contains("\u0645\u062d\u0627\u0643\u0627\u0629")); // the emulator message
        assertFalse(book.exists());
    }
}
