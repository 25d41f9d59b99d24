package text;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.AlignmentSpan;

import androidx.appcompat.widget.g4_2;

import span.SpanInfo;

/** Character classes of a chapter's text. */
public final class ReaderText {
    private ReaderText() {
    }

    public static boolean isNewline(char ch) {
        return ch == '\n' || ch == '\r';
    }

    /** Invisible format characters such as zero-width spaces and soft hyphens. */
    public static boolean isIgnorable(char ch) {
        return Character.isIdentifierIgnorable(ch) || ch == '\uFEFF';
    }

    /**
     * A left-aligned paragraph (span type 11) of the chapter whose spans the holder keeps: aligned
     * against the reading direction, unless it was dropped.
     */
    public static void applyParagraphAlignment(g4_2 spans, SpanInfo info, Spannable text) {
        if (info.dropped || info.start < 0 || info.end > text.length() || info.start >= info.end) {
            return;
        }
        text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), info.start, info.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
