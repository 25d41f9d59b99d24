package ranges;

/** Checks on ranges of a chapter's text. */
public final class TextRanges {
    private TextRanges() {
    }

    /** A non-empty range inside the text; with checkWords it must also hold a letter or digit. */
    public static boolean isValidRange(CharSequence text, boolean checkWords, int start, int end) {
        if (start < 0 || end > text.length() || start >= end) {
            return false;
        }
        if (!checkWords) {
            return true;
        }
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
