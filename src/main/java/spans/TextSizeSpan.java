/*
 * Span that sets its text to a fixed size in pixels for both drawing and measuring. Its methods
 * are open, so subclasses such as StyledTextSpan can add more styling.
 */
package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TextSizeSpan extends MetricAffectingSpan {
    public final int textSize;

    public TextSizeSpan(int textSize) {
        this.textSize = textSize;
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(this.textSize);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(this.textSize);
    }
}
