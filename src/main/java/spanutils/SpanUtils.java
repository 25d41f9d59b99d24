package spanutils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import app.text2.CenteredImageSpan;

import spans.TypefaceSpan;
import spans2.SpanSpec;

/** Span specs for styled text; each spec builds a fresh span for every range it is applied to. */
public class SpanUtils {

    protected SpanUtils() {
    }

    /** Text size in pixels. */
    public static SpanSpec sizeSpan(int px) {
        return new SpanSpec(() -> new AbsoluteSizeSpan(px));
    }

    public static SpanSpec absoluteSize(int px) {
        return sizeSpan(px);
    }

    public static SpanSpec textSize(int px) {
        return sizeSpan(px);
    }

    public static SpanSpec textSizeSpan(int px) {
        return sizeSpan(px);
    }

    public static SpanSpec fontSizeSpan(int px) {
        return sizeSpan(px);
    }

    public static SpanSpec sizeSpec(int px) {
        return sizeSpan(px);
    }

    public static SpanSpec colorSpan(int color) {
        return new SpanSpec(() -> new ForegroundColorSpan(color));
    }

    public static SpanSpec foregroundColor(int color) {
        return colorSpan(color);
    }

    public static SpanSpec textColor(int color) {
        return colorSpan(color);
    }

    public static SpanSpec colorSpec(int color) {
        return colorSpan(color);
    }

    /** Struck-through text, such as the full price shown before a discounted one. */
    public static SpanSpec strikeThrough() {
        return new SpanSpec(StrikethroughSpan::new);
    }

    public static SpanSpec styleSpan() {
        return strikeThrough();
    }

    /** A centred paragraph. */
    public static SpanSpec defaultSpan() {
        return new SpanSpec(() -> new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
    }

    /** Text in the given font. */
    public static SpanSpec fontSpan(Typeface typeface) {
        return new SpanSpec(() -> new TypefaceSpan(typeface));
    }

    /** An inline image, centred on the line, for an object replacement character. */
    public static SpanSpec imageSpan(Drawable drawable, int kind, Context context) {
        return new SpanSpec(() -> new CenteredImageSpan(drawable));
    }
}
