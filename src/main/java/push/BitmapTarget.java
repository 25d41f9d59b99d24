/*
 * Image load target that hands the result to a Kotlin callback. A loaded bitmap is passed on
 * whatever the type, while a failed load reports null only when type is 0. The prepare callback
 * does nothing.
 */
package push;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image.ImageTarget;

import kotlin.jvm.functions.Function1;

public final class BitmapTarget extends ImageTarget {
    public final Function1 callback;
    public final int type;

    public BitmapTarget(int i, Function1 function1) {
        super(0);
        this.type = i;
        this.callback = function1;
    }

    @Override // app.image.ImageTarget
    public final void onBitmapFailed(Drawable drawable) {
        // For type 0 a failure reaches the callback as null; for any other type the callback is
        // not told.
        switch (this.type) {
            case 0:
                this.callback.invoke(null);
                break;
            default:
                break;
        }
    }

    @Override // app.image.ImageTarget
    public final void onBitmapLoaded(Object obj) {
        Function1 function1 = this.callback;
        int i = this.type;
        switch (i) {
            case 0:
                // Every branch, outer and inner, invokes the callback with the cast bitmap, so
                // type does not change the outcome; obj must be a Bitmap or the cast throws.
                Bitmap bitmap = (Bitmap) obj;
                switch (i) {
                    case 0:
                        function1.invoke(bitmap);
                        break;
                    default:
                        function1.invoke(bitmap);
                        break;
                }
                return;
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                switch (i) {
                    case 0:
                        function1.invoke(bitmap2);
                        break;
                    default:
                        function1.invoke(bitmap2);
                        break;
                }
                return;
        }
    }

    @Override // app.image.ImageTarget
    public final void onPrepareLoad(Drawable drawable) {
    }
}
