/*
 * Static helpers that pass a drawable and its colour, tint list or blend mode straight to the
 * matching Drawable setter; nothing is stored or checked here.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Tinting of drawables, handed on to Drawable's own tint methods. */
public final class DrawableTints {
    private DrawableTints() {
    }

    /**
     * A null drawable throws NullPointerException, since no check comes first.
     */
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
