package layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Lays out text on one line as wide as the text wants, to measure it. */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static StaticLayout build(TextPaint paint, CharSequence text) {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width)).build();
    }
}
