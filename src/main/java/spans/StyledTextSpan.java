/*
 * Span that extends TextSizeSpan to give its text one fixed look: the given size, color and
 * typeface, with underline, fake bold and skew switched off. Any of these attributes already set
 * on the paint are replaced.
 */
package spans;

import android.graphics.Typeface;
import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;

public final class StyledTextSpan extends TextSizeSpan {
    public final int padding;
    public final int textColor;
    public final Typeface typeface;

    public StyledTextSpan(int padding, int textColor, Typeface typeface, int textSize) {
        super(textSize);
        this.padding = padding;
        this.textColor = textColor;
        this.typeface = typeface;
    }

    @Override // spans.TextSizeSpan, android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The draw and measure passes set identical values, so the measured layout matches the
        // drawn text.
        ds.setTextSize(this.textSize);
        ds.setColor(this.textColor);
        ds.setUnderlineText(false);
        ds.setTypeface(this.typeface);
        ds.setFakeBoldText(false);
        ds.setTextSkewX(0);
    }

    @Override // spans.TextSizeSpan, android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setTextSize(this.textSize);
        ds.setColor(this.textColor);
        ds.setUnderlineText(false);
        ds.setTypeface(this.typeface);
        ds.setFakeBoldText(false);
        ds.setTextSkewX(0);
    }
}
