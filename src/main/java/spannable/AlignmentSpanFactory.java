package spannable;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import spans2.SpanFactory;

/** Builds a fresh paragraph alignment span for each range. */
public final class AlignmentSpanFactory implements SpanFactory {

    public final Layout.Alignment alignment;

    public final int kind;

    public AlignmentSpanFactory(Layout.Alignment alignment, int kind) {
        this.alignment = alignment;
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new AlignmentSpan.Standard(alignment);
    }
}
