package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replaces the tab character it covers with a blank of {@code indent} pixels; {@code ratio} is the
 * same width counted in spaces.
 */
public class TabSpan extends ReplacementSpan {
    public final float ratio;
    public final int indent;

    public TabSpan(float ratio, int indent) {
        this.ratio = ratio;
        this.indent = indent;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return indent;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
    }
}
