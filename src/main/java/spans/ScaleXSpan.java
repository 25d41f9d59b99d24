/*
 * Span that scales its text horizontally by scaleX when drawing and when measuring, so 1.0 leaves
 * the width unchanged and 0.5 halves it.
 */
package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaleXSpan extends MetricAffectingSpan {
    public final float scaleX;

    public ScaleXSpan(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint paint) {
        paint.setTextScaleX(this.scaleX);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        paint.setTextScaleX(this.scaleX);
    }
}
