// Stand-in for the Instabug SDK's bitmap helper (com.instabug.library:instabug-core), which no registry here serves.
// Saving really writes a PNG: to the given Uri, or to a new file in the app's cache folder.
package com.instabug.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {
    public interface OnSaveBitmapCallback {
        void onSuccess(Uri uri);

        void onError(Throwable throwable);
    }

    private BitmapUtils() {
    }

    /** Saves the bitmap as a new PNG file in the cache folder. */
    public static void d(Context context, Bitmap bitmap, OnSaveBitmapCallback callback) {
        try {
            File file = new File(context.getCacheDir(), "bitmap_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onSuccess(Uri.fromFile(file));
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
        }
    }

    /** Saves the bitmap as PNG into target. */
    public static void saveBitmap(Uri target, Context context, Bitmap bitmap, OnSaveBitmapCallback callback) {
        try (OutputStream out = context.getContentResolver().openOutputStream(target)) {
            if (out == null) {
                throw new IOException("Cannot open " + target);
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            callback.onSuccess(target);
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
        }
    }
}
