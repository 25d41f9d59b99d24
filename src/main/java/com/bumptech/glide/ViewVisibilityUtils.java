package com.bumptech.glide;

import android.view.View;

/**
 * The app's view and input helpers under the name its Java files import from Glide's package.
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    /** Sets the text size of textView to the pixels the converter gives for its current line count. */
    public static void attachDpConverter(android.widget.TextView textView, kotlin.jvm.functions.Function1<Integer, Float> converter) {
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, converter.invoke(textView.getLineCount()));
    }

    public static void show(View view) {
        g_2.N0(view);
    }

    public static void hide(View view) {
        g_2.Y(view);
    }

    public static void setVisible(View view, boolean visible) {
        g_2.O0(view, visible);
    }

    public static boolean isValidEmail(CharSequence text) {
        return g_2.h0(text);
    }

    /** The paging cursor for a first page: now, in the server's date format. */
    public static String defaultEntryDate() {
        return g_2.N();
    }
}
