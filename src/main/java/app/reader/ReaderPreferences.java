package app.reader;

/**
 * One entry of a book's table of contents: its title and the book-wide character range it covers
 * (endOffset null: to the end of the book). verifyOffset starts true: the debug checks test the
 * entry against the book's length.
 */
public final class ReaderPreferences {
    public boolean verifyOffset;
    public String title;
    public int startOffset;
    public Integer endOffset;

    /**
     * verifyOffset starts true. title and endOffset stay null and startOffset stays 0 until they
     * are set.
     */
    public ReaderPreferences() {
        this.verifyOffset = true;
    }

    /**
     * The entry's first and last pages (1-based places in the reader's page list; endPage null: to the end of the
     * book), which the drawer compares with the page on screen. ReaderActivity.openTableOfContents sets them.
     */
    public int startPage;
    public Integer endPage;
}
