/*
 * Receives a decoded bitmap once an image load has finished.
 */
package app.aldarel;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onBitmapReady(Bitmap bitmap);
}
