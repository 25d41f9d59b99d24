package com.bumptech.glide;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Id and share helpers under the name their caller imports from Glide's package.
 */
public final class GlideHelper {
    private GlideHelper() {
    }

    public static String idToString(Object id) {
        return String.valueOf(id);
    }

    /**
     * Opens the share sheet for a text message. [defaults] is the Kotlin default-argument mask of
     * the function it stands for; the parameters it covers have no other value here.
     */
    public static void shareMessage(Activity activity, ActivityResultLauncher launcher, String message, int defaults) {
        ShareExtensionsKt.P0(activity, launcher, message);
    }
}
