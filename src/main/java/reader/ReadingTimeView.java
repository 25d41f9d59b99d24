package reader;

/**
 * The reader screen as its reading-session tickers see it: the view they post the elapsed time and
 * progress texts to (ReaderActivity).
 */
public interface ReadingTimeView {
}
