package vision;

import android.graphics.Bitmap;

/** Stand-in for ML Kit's input image (ML Kit is not in this build): a bitmap image has format -1. */
public final class VisionImage {
    private final Bitmap bitmap;
    private final int format;

    public VisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.format = -1;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFormat() {
        return format;
    }
}
