/*
 * Span for a link inside text that forwards taps to a ReviewActionListener and draws in a fixed
 * color without underline; a null listener makes taps do nothing.
 */
package app.book.navigation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final ReviewActionListener callback;
    public final int color;

    public ClickableLinkSpan(ReviewActionListener reviewActionListener, String text, int color) {
        this.callback = reviewActionListener;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        ReviewActionListener reviewActionListener = this.callback;
        if (reviewActionListener != null) {
            reviewActionListener.onLinkClicked();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super runs first so that its color and underline are then replaced by the stored color
        // and no underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
