package settings;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.ui.activities.setting.NewSettingsActivity;

/**
 * Opens the settings screen with the subscription details fetched at once, for a subscription that
 * is on hold or paused (statuses 6 and 7). The value and flag of the gated action are not needed
 * there.
 */
public final class SettingsLauncher {
    private SettingsLauncher() {
    }

    public static void open(FragmentActivity activity, String value, boolean flag) {
        Intent intent = new Intent(activity, NewSettingsActivity.class);
        intent.putExtra("openSubDetailsImmediateArg", true);
        activity.startActivity(intent);
    }
}
