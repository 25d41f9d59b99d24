/*
 * Supplies clickable spans for styled text: each build() makes a new span that forwards taps to
 * one shared listener and draws its text with or without underline as configured.
 */
package clickable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import spans2.SpanFactory;

/** Builds, for each range, a clickable span that hands the click on to the listener. */
public final class ClosableHolder implements SpanFactory {
    public final View.OnClickListener listener;
    public final boolean underline;

    public ClosableHolder(View.OnClickListener listener, boolean underline) {
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public Object build() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // The base call applies the link colour and turns underline on; the next line then
                // overrides only the underline.
                super.updateDrawState(paint);
                paint.setUnderlineText(underline);
            }
        };
    }
}
