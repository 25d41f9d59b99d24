/*
 * Mutable record of a move from one chapter and page to another. toString prints both chapters and
 * both pages but leaves offset out.
 */
package app.reader.model;

public final class PageMove {
    public int fromChapter;
    public int page;
    public int toChapter;
    public int toPage;

    public int offset;

    @Override
    public final String toString() {
        return this.fromChapter + " --> " + this.toChapter + "  page " + this.page + " to " + this.toPage;
    }
}
