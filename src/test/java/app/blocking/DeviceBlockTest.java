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

import com.bellador.app.model.api.response.block.BlockResponse;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J48, device integrity block: a block configuration as the server sends it (getBlockConfig / block_v9.json) names an
 * emulator-related app; with that app on the device, BlockHandler.applyBlock scores the device with the app's own
 * raters (its package and accessibility raters; skipChecks leaves out the native root checks), blocks the member,
 * deletes the downloaded books (PackageDetector set) and shows the block dialog that cannot be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBlockTest {
    private static final String CONFIG = "{\"packagesDetection\":{\"applicationIds\":[\"com.example.emulator.helper\"],"
            + "\"applicationIdsThatStartWith\":[],\"intentActivitiesThatStartWith\":[],\"runningServicesThatStartWith\":[]},"
            + "\"accessibilityApps\":{\"ids\":[],\"keywords\":[]},\"shouldDeleteZip\":{\"PackageDetector\":true}}";

    @Test
    public void installedEmulatorAppNamedByTheConfigBlocksTheDevice() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File book = new File(activity.getFilesDir(), "12345.zip");
        assertTrue(book.createNewFile());
        BlockResponse config = xr.AliasNaming.gson().fromJson(CONFIG, BlockResponse.class);

        // Without the named app the device passes and nothing is deleted.
        BlockHandler.applyBlock(activity, config, true);
        assertNull(awaitDialog(2000));
        assertTrue(book.exists());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.emulator.helper";
        shadowOf(activity.getPackageManager()).installPackage(app);
        BlockHandler.applyBlock(activity, config, true);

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
