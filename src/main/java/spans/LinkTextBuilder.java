package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Builds a message of plain text and links; each link's spans cover only its own text. */
public final class LinkTextBuilder extends SpannableStringBuilder {

    public LinkTextBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }

    public LinkTextBuilder appendLink(CharSequence text, Object[] spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span instanceof LinkSpan ? ((LinkSpan) span).span : span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
