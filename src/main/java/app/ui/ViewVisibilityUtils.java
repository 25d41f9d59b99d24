package app.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import com.bellador.app.R;

import app.book.navigation.FontHelper;

/**
 * Text styling of the marketing banners.
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    /** Sets the app's bold font on a banner's button text; a font that fails to load leaves it as it is. */
    public static void applyTextStyle(TextView textView) {
        Typeface typeface = FontHelper.loadTypeface(textView.getContext().getString(R.string.font_default_bold), false, textView.getContext());
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
