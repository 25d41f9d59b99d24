package book;

/** What a book archive's Index folder says about the book beside its text: whether it is a sample. */
public final class BookInfo {
    public boolean isSample;

    public BookInfo(boolean isSample) {
        this.isSample = isSample;
    }
}
