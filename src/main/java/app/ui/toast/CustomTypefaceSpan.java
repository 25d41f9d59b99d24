package app.ui.toast;

import android.graphics.Typeface;

import spans.TypefaceSpan;
import spans2.SpanFactory;

/**
 * Builds a fresh typeface span over the given font for each range. kind tells the call sites
 * apart; every kind gives the same span.
 */
public final class CustomTypefaceSpan implements SpanFactory {

    public final Typeface typeface;

    public final int kind;

    public CustomTypefaceSpan(Typeface typeface, int kind) {
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new TypefaceSpan(typeface);
    }
}
