package drawables;

import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/** API 23 layer sizing: the overlay (layer 1) gets a fixed size, centred over the base. */
public final class LayerDrawables {
    private LayerDrawables() {
    }

    public static void setFixedSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    /** Layers are stacked without adding each other's padding. */
    public static void resetPadding(LayerDrawable drawable) {
        drawable.setPaddingMode(LayerDrawable.PADDING_MODE_STACK);
    }
}
