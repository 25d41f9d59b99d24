package spans;

import android.graphics.Typeface;

/** The TypefaceSpan under the name the span factories use. */
public class FontSpan extends TypefaceSpan {

    public FontSpan(Typeface typeface) {
        super(typeface);
    }
}
