package app.reader.session;

/**
 * What the reader records for one read page of a session: the totals ReaderUtils caps by word
 * count (isValid, readSeconds, wordCount) and the fields ReadingRecord.convert copies for the
 * server.
 */
public final class PageReadRecord {
    public boolean isValid;
    public int readSeconds;
    public long wordCount;

    public int chapterNumber;
    public int pageNumber;
    public long chapterWordsLength;
    public long chapterCharactersLength;
    public int startIndexPerBook;
    public int endIndexPerBook;
    public int startIndexPerChapter;
    public int endIndexPerChapter;
    public boolean isIncludedInSessionDuration;
    public int timeSpentInPage;
    public boolean isVerticalScroll;
    public long pageWordsCount;
    public int deviceId;
    public boolean isAutoClicker;
    public int toolType;
    public Touch upTouch;
    public Touch downTouch;

    /** Where a finger went down or up on the page. */
    public static final class Touch {
        public final float x;
        public final float y;

        public Touch(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
