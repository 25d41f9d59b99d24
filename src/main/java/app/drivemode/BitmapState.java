package app.drivemode;

import android.graphics.Bitmap;

import tw.m_2;

public final class BitmapState extends LayoutConfig {
    public final Bitmap bitmap;

    /**
     * Stores the bitmap reference as given and does no copying here.
     */
    public BitmapState(Bitmap bitmap) {
        super();
        m_2.i(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

}
