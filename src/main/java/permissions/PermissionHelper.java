package permissions;

import android.app.Activity;

/** Runtime-permission requests made on behalf of one screen. */
public final class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
