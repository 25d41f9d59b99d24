package clicks;

import android.view.View;

import spans2.ClickSpan;
import spans2.SpanFactory;

/** A fresh click span handing taps to the listener, for each range (kind 16: a link in styled text). */
public final class ClickSpanFactory implements SpanFactory {
    public final View.OnClickListener listener;
    public final int kind;

    public ClickSpanFactory(View.OnClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new ClickSpan(listener);
    }
}
