/*
 * Makes part of a text clickable, running the given Runnable when tapped.
 */
package links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span that runs its action when tapped, underlined or not. */
public final class ActionClickSpan extends ClickableSpan {
    public final Runnable action;
    public final boolean underline;

    public ActionClickSpan(Runnable action, boolean underline) {
        this.action = action;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The base class colours the text as a link and underlines it; the next line then keeps or
        // removes the underline.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(underline);
    }
}
