/*
 * Span that stretches or squeezes its text horizontally by scaleX in both the draw and the measure
 * pass; spanFlags is only stored here.
 */
package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleSpan extends MetricAffectingSpan {
    public final float scaleX;
    public final int spanFlags;

    public ScaleSpan(float scaleX) {
        // The default flags value 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        this(scaleX, 33);
    }

    public ScaleSpan(float scaleX, int spanFlags) {
        this.scaleX = scaleX;
        this.spanFlags = spanFlags;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setTextScaleX(this.scaleX);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setTextScaleX(this.scaleX);
    }
}
