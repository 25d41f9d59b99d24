package textrange;

/** Checks on [start, end) ranges of a chapter's text. */
public final class TextRangeUtils {
    private TextRangeUtils() {
    }

    /**
     * True when the range lies inside text (empty only if allowEmpty) and starts a line: at the
     * text's start or right after a line break.
     */
    public static boolean isRangeSafe(CharSequence text, boolean allowEmpty, int start, int end) {
        if (start < 0 || end > text.length() || start > end || (!allowEmpty && start == end)) {
            return false;
        }
        return start == 0 || text.charAt(start - 1) == '\n';
    }
}
