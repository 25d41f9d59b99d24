/*
 * Only the intrinsic size is overridden; drawing, bounds and state go to the wrapped drawable
 * through DrawableWrapper.
 */
package drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** Wraps a drawable so that it reports the given intrinsic size. */
public class SizedDrawable extends DrawableWrapper {
    private final int width;
    private final int height;

    public SizedDrawable(Drawable drawable, int width, int height) {
        super(drawable);
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the constructor's width unchanged, even zero or negative, whatever the wrapped
     * drawable's own size.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
