package app.blocking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J48, device integrity block: BlockHandler.enforceBlock (run as a screen resumes) fetches the server's block
 * configuration (getBlockConfig), which names an emulator-related app; without that app the device passes, with it
 * the app's own raters (its package and accessibility raters; skipAccessibility leaves out the accessibility check)
 * block the member, delete the downloaded books (PackageDetector set) and show the block dialog that cannot be
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBlockTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void installedEmulatorAppNamedByTheServersConfigBlocksTheDevice() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File book = new File(activity.getFilesDir(), "12345.zip");
        assertTrue(book.createNewFile());

        // Without the named app the device passes and nothing is deleted.
        BlockHandler.enforceBlock(activity, true);
        assertNull(awaitDialog(2000));
        assertTrue(book.exists());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.emulator.helper";
        shadowOf(activity.getPackageManager()).installPackage(app);
        BlockHandler.enforceBlock(activity, true);

        AlertDialog dialog = awaitDialog(10000);
        assertNotNull("no block dialog", dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        String shown = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown, shown.contains("\u0645\u062d\u0627\u0643\u0627\u0629")); // the emulator message
        assertFalse(book.exists());
    }

    private static AlertDialog awaitDialog(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) return dialog;
            Thread.sleep(50);
        }
        return null;
    }
}
