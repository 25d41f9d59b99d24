package text;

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
}
