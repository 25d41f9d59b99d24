/*
 * Thin static wrappers that each apply one setting to a StaticLayout.Builder, a JustifiedTextView
 * or a StrictMode thread-policy builder, so callers can configure text layout step by step.
 */
package app.reader.text;

import android.os.StrictMode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bellador.reader.ui.view.JustifiedTextView;

public abstract class LayoutBuilders {
    public static StaticLayout.Builder applyBreakStrategy(StaticLayout.Builder v) {
        // 1 is Layout.BREAK_STRATEGY_HIGH_QUALITY.
        return v.setBreakStrategy(1);
    }

    public static StaticLayout.Builder applyLineSpacingMultiplier(
            StaticLayout.Builder v, float lineSpacing) {
        // The value goes into the additive slot, in pixels, and the multiplier is fixed at 1.0.
        return v.setLineSpacing(lineSpacing, 1.0f);
    }

    public static StaticLayout.Builder obtainBuilder(
            CharSequence text, int start, TextPaint paint, int width) {
        // The parameter named start is passed as the end index, so the layout covers the text from
        // index 0 up to it, exclusive.
        return StaticLayout.Builder.obtain(text, 0, start, paint, width);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void applyLineSpacing(StaticLayout.Builder v, float spacingAdd, float spacingMult) {
        // The platform order is extra spacing first, then the multiplier.
        v.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void applyMaxLines(StaticLayout.Builder v, int maxLines) {
        v.setMaxLines(maxLines);
    }

    public static void applyAlignment(StaticLayout.Builder v, Layout.Alignment alignment) {
        v.setAlignment(alignment);
    }

    public static void applyTextDirection(StaticLayout.Builder v, TextDirectionHeuristic textDirection) {
        v.setTextDirection(textDirection);
    }

    public static void applyEllipsize(StaticLayout.Builder v, TextUtils.TruncateAt at) {
        v.setEllipsize(at);
    }

    public static void applyIncludePad(StaticLayout.Builder v, boolean includePad) {
        v.setIncludePad(includePad);
    }

    public static void applyViewBreakStrategy(JustifiedTextView v) {
        // Same high-quality break strategy as applyBreakStrategy, set on the view instead.
        v.setBreakStrategy(1);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder v, int frequency) {
        v.setHyphenationFrequency(frequency);
    }

    public static void resetViewHyphenationFrequency(JustifiedTextView v) {
        // 0 is Layout.HYPHENATION_FREQUENCY_NONE, which turns hyphenation off.
        v.setHyphenationFrequency(0);
    }
}
