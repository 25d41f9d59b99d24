package app.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Drawables sized for inline use in text. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable with the given id, its bounds set to width by height pixels. */
    public static Drawable scaledDrawable(int drawableId, int width, int height, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }
}
