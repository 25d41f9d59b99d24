/*
 * Span that fills the background behind its text with the given color.
 */
package spans;

import android.text.style.BackgroundColorSpan;

public final class BackgroundSpan extends BackgroundColorSpan {

    public BackgroundSpan(int i) {
        super(i);
    }
}
