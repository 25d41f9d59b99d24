/*
 * Base click span whose drawing keeps the current text color, since super is not called, and only
 * turns the underline off.
 */
package app.text2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
