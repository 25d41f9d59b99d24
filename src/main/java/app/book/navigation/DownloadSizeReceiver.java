package app.book.navigation;

/** Holds the size of a book being downloaded, once the server has told it. */
public interface DownloadSizeReceiver {
    void setDownloadSize(long downloadSize);
}
