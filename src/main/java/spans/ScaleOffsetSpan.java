/*
 * Span that sets a horizontal text scale of scaleX plus one while measuring, so 0.2 gives 1.2; the
 * draw pass leaves the paint unchanged.
 */
package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaleOffsetSpan extends MetricAffectingSpan {
    public final float offset;
    public final float scaleX;

    public ScaleOffsetSpan(float scaleX, float offset) {
        this.scaleX = scaleX;
        this.offset = offset;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint paint) {
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        paint.setTextScaleX(this.scaleX + 1.0f);
    }
}
