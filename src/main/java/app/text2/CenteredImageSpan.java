/*
 * draw and getSize both center on the midpoint between the font's ascent and descent. getSize
 * reshapes the line metrics to the image's height around that midpoint, and draw shifts the canvas
 * so the image's center lands there.
 */
package app.text2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

// Draws the image centered vertically on the text line
public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int i3, int i4, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int descent = metrics.descent;
        int ascent = metrics.ascent;

        int drawableBottom = d.getBounds().bottom;
        int drawableTop = d.getBounds().top;

        // y is the baseline, and y + descent minus half of (descent - ascent) is the text's
        // vertical middle; for example, ascent -40 and descent 10 give y - 15.
        int transY = y + descent - (descent - ascent) / 2;
        int danglingDescent = (drawableBottom - drawableTop) / 2;
        // Subtracting half the image height puts its top there, so a 20 px image spans y - 25 to y
        // - 5.
        transY -= danglingDescent;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i2, int i3, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int descent = metrics.descent;
            int ascent = metrics.ascent;
            int height = rect.bottom - rect.top;
            // This is the same midpoint relative to the baseline: ascent -40 and descent 10 give
            // -15, so a 20 px image sets top and ascent to -25 and descent and bottom to -5.
            int center = (descent - ascent) / 2 + ascent;
            int half = height / 2;
            fontMetricsInt.top = center - half;
            fontMetricsInt.ascent = center - half;
            fontMetricsInt.descent = center + half;
            fontMetricsInt.bottom = center + half;
        }
        return rect.right;
    }
}
