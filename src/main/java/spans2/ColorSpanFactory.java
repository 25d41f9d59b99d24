/*
 * Builds a new Android color span on each build() call, so one factory can style several text
 * ranges without them sharing a span object.
 */
package spans2;

import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public final class ColorSpanFactory implements SpanFactory {

    // 0 builds a foreground span, any other value a background span
    public final int style;

    public final int color;

    public ColorSpanFactory(int style, int color) {
        this.style = style;
        this.color = color;
    }

    @Override
    public Object build() {
        return style != 0 ? new BackgroundColorSpan(color) : new ForegroundColorSpan(color);
    }
}
