package app.parcel2;

import android.text.style.ClickableSpan;
import android.view.View;

import spans2.SpanFactory;

/**
 * Builds the clickable span of a link inside a text: a tap on the linked words is handed to the
 * click listener. kind names the caller's link and does not change the span.
 */
public final class ClickCallbackWrapper implements SpanFactory {
    public final View.OnClickListener listener;
    public final int kind;

    public ClickCallbackWrapper(View.OnClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object build() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        };
    }
}
