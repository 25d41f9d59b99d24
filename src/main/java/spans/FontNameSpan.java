/*
 * Span that switches its text to a given typeface in both the draw and the measure pass, so the
 * measured width matches what is drawn.
 */
package spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class FontNameSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    public final String fontName;

    public FontNameSpan(Typeface typeface, String str) {
        this.typeface = typeface;
        this.fontName = str;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint ds) {
        // checkNotNullParameter throws if the paint is null; the typeface itself is not checked.
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setTypeface(this.typeface);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(this.typeface);
    }
}
