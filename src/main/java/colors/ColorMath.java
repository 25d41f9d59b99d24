package colors;

import androidx.core.graphics.ColorUtils;

/** Colour arithmetic for the reader's spans. */
public final class ColorMath {
    private ColorMath() {
    }

    /** Relative luminance of the colour, 0 for black to 1 for white. */
    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}
