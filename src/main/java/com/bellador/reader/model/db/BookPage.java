package com.bellador.reader.model.db;

import android.text.SpannableString;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One laid-out page of a book: the columns of table book_pages (BookDatabaseOpenHelper's schema),
 * which DbTask reads back through the setters, and the in-memory layout of the page that
 * PageLayoutTask fills and JustifyTask renders.
 */
@Entity(tableName = "book_pages")
public class BookPage {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "start_index")
    public int startIndex;

    @ColumnInfo(name = "end_index")
    public int endIndex;

    @ColumnInfo(name = "chapter_start")
    public int chapterStart;

    @ColumnInfo(name = "chapter_end")
    public int chapterEnd;

    @ColumnInfo(name = "chapter_number")
    public int chapterNumber;

    @ColumnInfo(name = "page_number_in_chapter")
    public int pageNumberInChapter;

    @ColumnInfo(name = "orientation_mode")
    public int orientationMode;

    @ColumnInfo(name = "is_vertical")
    public boolean isVertical;

    @ColumnInfo(name = "height_of_page")
    public int heightOfPage;

    @ColumnInfo(name = "is_portrait")
    public boolean isPortrait;

    /** Text range of the page within its chapter. */
    @Ignore
    public int start;

    @Ignore
    public int end;

    /** The same range within the whole book (chapter offset added). */
    @Ignore
    public int absoluteStart;

    @Ignore
    public int absoluteEnd;

    @Ignore
    public int chapterIndex;

    @Ignore
    public int pageNumber;

    /** The pagination run that made this page. */
    @Ignore
    public int requestId;

    @Ignore
    public int height;

    @Ignore
    public boolean justified;

    /** The page's text once justified. */
    @Ignore
    public SpannableString spannedText;

    /** Words and characters on the page and in its chapter (set when the page is shown). */
    @Ignore
    public int wordCount;
    @Ignore
    public int chapterWordCount;
    @Ignore
    public int length;
    @Ignore
    public int chapterLength;
    /** True when the page shows an image with text beside it (HighlightTask). */
    @Ignore
    public boolean hasImage;
    /** The version of the book text the page was laid out from; highlights made on it carry the same. */
    @Ignore
    public int version;
    /** A page that is laid out but not shown (it never shows the reference bar). */
    @Ignore
    public boolean isHidden;
    /** True once the reader has stayed on the page long enough for it to count as read. */
    @Ignore
    public boolean isRead;
    /** True when the page holds a bookmark (drawn with the page border). */
    @Ignore
    public boolean highlighted;
    /** The page's last drawn rendering, dropped when its cell is recycled. */
    @Ignore
    public Object renderCache;
    /** Bitmaps decoded for the page's images, recycled with its cell. */
    @Ignore
    public java.util.ArrayList<android.graphics.Bitmap> bitmaps;

    public void setId(int id) {
        this.id = id;
    }

    public void setStartingIndex(int startingIndex) {
        this.startIndex = startingIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setChapterStart(int chapterStart) {
        this.chapterStart = chapterStart;
    }

    public void setChapterEnd(int chapterEnd) {
        this.chapterEnd = chapterEnd;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setPageNumberInChapter(int pageNumberInChapter) {
        this.pageNumberInChapter = pageNumberInChapter;
    }

    public void setOrientationMode(int orientationMode) {
        this.orientationMode = orientationMode;
    }

    public void setVertical(boolean vertical) {
        this.isVertical = vertical;
    }

    public void setHeightOfPage(int heightOfPage) {
        this.heightOfPage = heightOfPage;
    }

    public void setPortrait(boolean portrait) {
        this.isPortrait = portrait;
    }

    /**
     * What the reading session records for this page once it counts as read: its place in the book
     * and chapter, its size, the seconds spent on it, and whether an auto-clicker was seen (detected
     * with at least threshold suspicious taps) with the first and last touch.
     */
    public app.reader.session.PageReadRecord toReadRecord(int seconds, int threshold, boolean detected, int eventCount,
            app.gesture.TouchPoint firstTouch, app.gesture.TouchPoint lastTouch) {
        app.reader.session.PageReadRecord record = new app.reader.session.PageReadRecord();
        record.isValid = true;
        record.readSeconds = seconds;
        record.timeSpentInPage = seconds;
        record.isIncludedInSessionDuration = true;
        record.chapterNumber = chapterIndex;
        record.pageNumber = pageNumber;
        record.startIndexPerBook = absoluteStart;
        record.endIndexPerBook = absoluteEnd;
        record.startIndexPerChapter = start;
        record.endIndexPerChapter = end;
        record.wordCount = wordCount;
        record.pageWordsCount = wordCount;
        record.chapterWordsLength = chapterWordCount;
        record.chapterCharactersLength = chapterLength;
        record.isVerticalScroll = isVertical;
        record.isAutoClicker = detected && eventCount >= threshold;
        if (firstTouch != null) {
            record.downTouch = new app.reader.session.PageReadRecord.Touch(firstTouch.x, firstTouch.y);
        }
        if (lastTouch != null) {
            record.upTouch = new app.reader.session.PageReadRecord.Touch(lastTouch.x, lastTouch.y);
        }
        return record;
    }
}
