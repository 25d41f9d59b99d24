/*
 * Span that draws its text in the color passed to the constructor.
 */
package spans;

import android.text.style.ForegroundColorSpan;

public final class ForegroundSpan extends ForegroundColorSpan {

    public ForegroundSpan(int i) {
        super(i);
    }
}
