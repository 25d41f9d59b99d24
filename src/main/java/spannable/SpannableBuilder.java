package spannable;

import spans2.SpannedBuilder;

/**
 * The SpannedBuilder under the names its callers use: each appended piece of text gets a fresh
 * span from every holder given with it.
 */
public class SpannableBuilder extends SpannedBuilder {

    public SpannableBuilder() {
        super();
    }

    public SpannableBuilder(CharSequence text) {
        super(text);
    }

    public SpannableBuilder append(CharSequence text, SpanHolder... holders) {
        appendWithSpans(text, holders);
        return this;
    }

    public SpannableBuilder appendStyled(CharSequence text, SpanHolder... holders) {
        return append(text, holders);
    }

    public SpannableBuilder appendSpanned(CharSequence text, SpanHolder... holders) {
        return append(text, holders);
    }

    public SpannableBuilder appendWithSpan(CharSequence text, SpanHolder holder) {
        return append(text, holder);
    }

    public SpannableBuilder appendText(CharSequence text) {
        appendSafely(text);
        return this;
    }

    public SpannableBuilder appendPlain(CharSequence text) {
        appendSafely(text);
        return this;
    }
}
