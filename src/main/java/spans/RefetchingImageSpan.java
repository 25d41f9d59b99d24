/*
 * Image span that holds its drawable only through a weak reference and fetches it again from
 * getDrawable whenever it has been collected. It also reshapes the line metrics so that a drawable
 * taller than the text gets the extra height split above and below the line.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class RefetchingImageSpan extends ImageSpan {
    /**
     * Last descent and extra height recorded when the drawable was at least as tall as the line.
     * Both start at 0 and are reused on later calls with shorter lines.
     */
    public int cachedDescent;
    public int cachedOffset;
    /**
     * Null until the first draw or size call; a cleared reference triggers a fresh getDrawable.
     */
    public WeakReference drawableRef;

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Reference reference = this.drawableRef;
        Drawable drawable = reference != null ? (Drawable) reference.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference(drawable);
        }
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Example: with descent 10 the shift is 10 / 2 - 8 = -3, so the drawable's bottom lands 3
        // pixels below bottom.
        int i = (fontMetricsInt.descent / 2) - 8;
        canvas.translate(x, (bottom - drawable.getBounds().bottom) - i);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Reference reference = this.drawableRef;
        Drawable drawable = reference != null ? (Drawable) reference.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference(drawable);
        }
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            int i = bounds.bottom;
            // Extra height the drawable needs beyond the text line
            int i2 = i - (fm.descent - fm.ascent);
            if (i2 >= 0) {
                this.cachedDescent = fm.descent;
                this.cachedOffset = i2;
            }
            // Example: drawable bottom 60, ascent -40 and descent 10 give extra 60 - 50 = 10.
            // Descent then becomes 10 / 2 + 10 = 15 and top becomes -60 + 15 = -45, a 60 pixel
            // line.
            int adjustedDescent = this.cachedOffset / 2 + this.cachedDescent;
            fm.descent = adjustedDescent;
            fm.bottom = fm.descent;
            fm.top = -i + fm.descent;
            fm.ascent = fm.top;
        }
        // The width reported to the layout is the right edge of the drawable's bounds.
        return bounds.right;
    }

    public RefetchingImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
