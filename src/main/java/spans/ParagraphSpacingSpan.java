package spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/** Adds {@code spacingExtra} pixels below each line of a paragraph and {@code spacing} below its last line. */
public class ParagraphSpacingSpan implements LineHeightSpan {
    public final float spacing;
    public final float spacingExtra;

    public ParagraphSpacingSpan(float spacing, float spacingExtra) {
        this.spacing = spacing;
        this.spacingExtra = spacingExtra;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
            Paint.FontMetricsInt fm) {
        int add = Math.round(spacingExtra);
        int spanEnd = ((android.text.Spanned) text).getSpanEnd(this);
        if (end >= spanEnd) {
            add += Math.round(spacing);
        }
        fm.descent += add;
        fm.bottom += add;
    }
}
