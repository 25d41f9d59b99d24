package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (res/font) through androidx's ResourcesCompat, which caches it.
 */
public final class FontLoader {

    private FontLoader() {
    }

    /** Throws Resources.NotFoundException when fontId names no font resource. */
    public static Typeface loadFont(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface getFont(int fontId, Context context) {
        return loadFont(fontId, context);
    }
}
