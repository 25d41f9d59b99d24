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
}
