/*
 * LayoutConfig variant holding a Bitmap; the constructor throws when it is null.
 */
package app.drivemode;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;


public final class BitmapState extends LayoutConfig {
    public final Bitmap bitmap;

    public BitmapState(Bitmap bitmap) {
        super();
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

}
