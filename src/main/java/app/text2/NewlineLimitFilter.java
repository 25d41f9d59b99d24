package app.text2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits line breaks by counting newlines in the whole source and the whole current text, not only
 * the affected ranges.
 */
public final class NewlineLimitFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int i, int i2, Spanned dest, int i4, int i5) {
        String str3 = source.toString();
        String str7 = dest.toString();

        int i3 = 0;
        int i7 = 0;
        for (int r15 = 0; r15 < str3.length(); r15++) {
            if (str3.charAt(r15) == '\n') {
                i7++;
            }
        }

        int i11 = 0;
        for (; i3 < str7.length(); i3++) {
            if (str7.charAt(i3) == '\n') {
                i11++;
            }
        }
        // reject new line breaks that would take the text past two of them; a text set whole
        // (setText passes no Editable, e.g. the stored biography) is kept as it is
        if (dest instanceof Editable && i11 + i7 > 2) {
            if (i7 > 0) {
                // Returning an empty string drops the entire insertion, so pasting "a\nb" adds
                // nothing, not just the newline.
                return "";
            }
            // null keeps the input as typed.
            return null;
        }
        return null;
    }
}
