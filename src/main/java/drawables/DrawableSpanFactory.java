package drawables;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import spans2.SpanFactory;

/** A fresh image span over the given, already sized drawable for each range (kind 23: a block image). */
public final class DrawableSpanFactory implements SpanFactory {
    public final Drawable drawable;
    public final int kind;

    public DrawableSpanFactory(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new ImageSpan(drawable);
    }
}
