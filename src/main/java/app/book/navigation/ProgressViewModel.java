package app.book.navigation;

/** Holds the size of a book being downloaded, once the server has told it. */
public interface ProgressViewModel {
    void setDownloadSize(long downloadSize);
}
