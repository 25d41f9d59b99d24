package decorations;

import android.text.style.UnderlineSpan;

import spans2.SpanFactory;

/** A fresh underline span for each range (kind 13: underlined styled text). */
public final class UnderlineSpanFactory implements SpanFactory {
    public final int kind;

    public UnderlineSpanFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new UnderlineSpan();
    }
}
