/*
 * SpannableStringBuilder that ignores null text in append, insert and replace, and attaches spans
 * built from SpanSpec factories. appendWithSpans records the length before and after the text is
 * appended, then applySpans builds one new span per spec over that range with flags 0. The
 * overridden methods return this, so calls can be chained on the builder.
 */
package spans2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Arrays;

public class SpannedBuilder extends SpannableStringBuilder {
    public SpannedBuilder(CharSequence text) {
        super(text);
    }

    public SpannedBuilder() {
        super("");
    }

    public void appendSafely(final CharSequence text) {
        if (text == null) return;
        super.append(text);
    }

    public void appendWithSpans(final CharSequence text, final SpanSpec... specs) {
        // A null text also skips applySpans, so no spans are placed.
        if (text == null) return;
        // start and end cover only the new text. For example, with "ab" already present, appending
        // "cde" gives the range 2 to 5.
        final int start = super.length();
        appendSafely(text);
        final int end = super.length();
        applySpans(start, end, specs);
    }

    public SpannedBuilder append(final CharSequence text, final SpanSpec... specs) {
        appendWithSpans(text, specs);
        return this;
    }

    @Override
    public SpannableStringBuilder append(final CharSequence text) {
        if (text == null) return this;
        super.append(text);
        return this;
    }

    public void applySpans(int start, int end, SpanSpec... specs) {
        for (SpanSpec spec : specs) {
            // A fresh span is built for each spec on every call, because setting the same span
            // object again would move it instead of adding a second range.
            setSpan(spec.factory.build(), start, end, 0);
        }
    }

    @Override
    public SpannableStringBuilder delete(int start, int end) {
        super.delete(start, end);
        return this;
    }

    /**
     * Removes every occurrence of text and puts the given spans at each removed position.
     */
    public void spanAllOccurrences(String text, SpanSpec... specs) {

        int start;
        // The search starts from the beginning each time; because each match is deleted, the next
        // search finds the following occurrence. For "a*b*c" and "*", the first pass removes index
        // 1 and leaves "ab*c", then the second removes index 2 and leaves "abc".
        while ((start = TextUtils.indexOf(this, text)) != -1) {
            int end = start + text.length();
            specs = Arrays.copyOf(specs, specs.length);
            this.replace(start, end, "");
            // end collapses to start, so every span is applied with zero length at the point of
            // removal.
            end = start + "".length();
            applySpans(start, end, specs);
        }
    }

    @Override
    public SpannableStringBuilder insert(int where, CharSequence text) {
        if (text == null) return this;
        super.insert(where, text);
        return this;
    }

    @Override
    public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        if (text == null) return this;
        super.append(text, what, flags);
        return this;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb) {
        if (tb == null) return this;
        super.replace(start, end, tb);
        return this;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        if (tb == null) return this;
        super.replace(start, end, tb, tbstart, tbend);
        return this;
    }

    @Override
    public SpannableStringBuilder append(CharSequence text, int start, int end) {
        super.append(text, start, end);
        return this;
    }

    @Override
    public SpannableStringBuilder append(char text) {
        super.append(text);
        return this;
    }
}
