/*
 * Holds reader state in two layers: static fields with page metrics, a shared measuring paint,
 * settings and flags, and per-instance fields for one open book such as its chapters, notes,
 * bookmarks, highlights, table of contents and background task lists. createInstance builds an
 * instance with empty lists and resets the click-detector and page-index statics. getTextPaint,
 * getLineHeight and getParagraphSpacing derive text measurements from the static settings. release
 * cancels the tracked tasks and drops their lists, and PaginationCallback calls clearLayoutCaches
 * after each delivered page list.
 */
package app.reader.layout;

import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextPaint;

import androidx.appcompat.widget.g4_2;

import app.gesture.AutoClickDetector;
import app.gesture.FontCache;
import app.justify.ChapterParseTask;
import app.justify.HighlightTask;
import app.justify.JustifyTask;
import app.justify.PageLayoutTask;
import app.justify.ScaleBitmapTask;
import app.reader.Chapter;
import app.reader.Link;
import app.reader.ReaderPreferences;
import app.reader.ZipArchive;
import app.reader.settings.ReaderSettingsParams;

import com.bellador.reader.ui.view.JustifiedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipFile;

import book.BookInfo;

import reader.HighlightState;

import tasks.TaskCanceller;

public final class ReaderResource {
    public static TextPaint justifyPaint;
    /**
     * Created on first use by getTextPaint and reused afterward, so every caller shares and
     * reconfigures the same paint object.
     */
    public static TextPaint measurePaint;
    public static int headerHeight;
    public static int footerHeight;
    public static int lineWidth;
    public static int lineHeight;
    public static int lineHeightLarge;
    public static int marginHeight;
    public static long delayMillis = 300L;
    public static int paddingLeft;
    public static int paddingRight;
    public static int paddingTop;
    public static int paddingBottom;
    /**
     * PaginationCallback passes this to ZipReader.encode for the bottom info view and throws if it
     * is null at that point.
     */
    public static String userId = "";
    public static boolean bookmarked;
    public static boolean searching;
    public static long lastUpdate;
    public static Context appContext;
    public static JustifiedTextView justifiedView;
    public static boolean debugMode;
    /** Page borders may be drawn (debug builds mark bookmarked pages with them). */
    public static boolean bordersEnabled;
    /** The page area is drawn on a gray background (unless the settings ignore it). */
    public static boolean useGrayBackground;
    public static boolean rendering;
    public static float lineSpacing;
    public static int pageWidth;
    public static ScaleBitmapTask pendingLayoutTask;
    /**
     * createInstance resets both page indices to 0 each time an instance is built.
     */
    public static Integer firstPageIndex;
    public static Integer lastPageIndex;
    /**
     * Read by getTextPaint, getLineHeight and getParagraphSpacing on every call, so replacing it
     * changes their next results.
     */
    public static ReaderSettingsParams settings = new ReaderSettingsParams();
    public static int portraitHeight = 0;
    public static int landscapeHeight = 0;
    public static boolean animate = false;
    public static boolean verticalText = false;
    /** The page's margins and content size in pixels, and the screen's size (LayoutHelper.updateMargins). */
    public static int leftMargin;
    public static int rightMargin;
    public static int topPadding;
    public static int bottomPadding;
    public static int contentWidth;
    public static int contentHeight;
    public static int contentHeightLess5;
    public static int contentHeightLess10;
    public static int contentHeightLess15;
    public static int screenWidth;
    public static int screenHeight;

    public Link layoutEngine;
    public ZipArchive paginator;
    public ArrayList pageLists;
    public ArrayList chapters;
    public ArrayList lineBuffers;
    public ArrayList tasks;
    /**
     * pendingTasks, asyncTasks, tasks and loadTasks hold JustifyTask, HighlightTask,
     * ChapterParseTask and AsyncTask elements in that order; release casts each list to that type
     * while cancelling, so another element type throws ClassCastException.
     */
    public ArrayList pendingTasks;
    public ArrayList asyncTasks;
    /**
     * Holds PageLayoutTask elements; cancelTextTasks cancels and clears them, and release then
     * sets the list to null.
     */
    public ArrayList textTasks;
    public ArrayList loadTasks;
    public String bookId;
    public List notes;
    /** The book's highlights: loaded with the pages (BookRepository, ReloadHighlights), added and removed as the member highlights. */
    public List pendingPages;
    public HashMap fontCache;
    public ArrayList bookmarks;
    public HighlightState highlight;
    public String language;
    /**
     * FALSE on creation; PaginationCallback sets it TRUE once a full page list is displayed.
     */
    public Boolean keepScreenOn;
    public boolean loaded;
    public boolean selectionActive;
    public String fontName;
    public boolean nightMode;
    /**
     * Bit mask that PaginationCallback tests against the reader window's current flags and then
     * adds to that window.
     */
    public int windowFlags;
    public ArrayList pageBuffers;
    /** What the book's Index folder says about it, its table of contents and its image spans. */
    public BookInfo bookInfo;
    public ArrayList<ReaderPreferences> toc;
    public ArrayList imageSpans;
    public ZipFile zipFile;

    /**
     * Synchronized on the class, so concurrent calls build instances one at a time while resetting
     * the shared statics. Fields not set here, such as paginator, pageBuffers, bookInfo, zipFile,
     * language, highlight and windowFlags, keep their defaults of null or 0.
     */
    public static synchronized ReaderResource createInstance() {
        ReaderResource rs = new ReaderResource();
        rs.bookId = "";
        rs.fontName = "";
        rs.loaded = false;
        rs.keepScreenOn = Boolean.FALSE;
        rs.nightMode = false;
        rs.chapters = new ArrayList();
        rs.notes = new ArrayList();
        rs.pageLists = new ArrayList();
        rs.layoutEngine = new Link();
        rs.lineBuffers = new ArrayList();
        rs.tasks = new ArrayList();
        rs.pendingTasks = new ArrayList();
        rs.asyncTasks = new ArrayList();
        rs.textTasks = new ArrayList();
        rs.pendingPages = new ArrayList();
        rs.fontCache = new HashMap();
        rs.loadTasks = new ArrayList();
        rs.bookmarks = new ArrayList();
        rs.toc = new ArrayList<>();
        rs.imageSpans = new ArrayList();
        
        
        // Building a new instance also resets static state held by AutoClickDetector, not only
        // this class's own statics.
        AutoClickDetector.threshold = 8000;
        AutoClickDetector.eventCount = 8000;
        AutoClickDetector.detected = false;
        AutoClickDetector.firstTouch = null;
        AutoClickDetector.lastTouch = null;
        firstPageIndex = Integer.valueOf(0);
        lastPageIndex = Integer.valueOf(0);
        return rs;
    }

    /**
     * Returns the single shared measurePaint after setting its size and typeface, so a second call
     * overwrites the first caller's settings. A textSize of -1 takes the settings' font size plus
     * fontAdd, passed through g_2.t with the context; any other value is used as-is.
     */
    public static TextPaint getTextPaint(Context context, String fontName, int textSize) {
        if (ReaderResource.measurePaint == null) {
            ReaderResource.measurePaint = new TextPaint();
            ReaderResource.measurePaint.setAntiAlias(true);
        }
        if (textSize == -1) {
            Paint paint = ReaderResource.measurePaint;
            ReaderSettingsParams s = settings;
            paint.setTextSize(com.bumptech.glide.g_2.t(s.fontFamily.textSize + s.fontAdd, context));
        } else {
            ReaderResource.measurePaint.setTextSize(textSize);
        }
        // A null name selects FontCache's default typeface; otherwise the cached typeface stored
        // under that name is used.
        if (fontName == null) {
            ReaderResource.measurePaint.setTypeface(FontCache.getInstance().getDefaultTypeface(context));
        } else {
            ReaderResource.measurePaint.setTypeface(FontCache.getInstance().typefaceCache.get(fontName));
        }
        return ReaderResource.measurePaint;
    }

    /**
     * Worked: with lineHeight 40 and lineHeightLarge 50, font id 1 gives 50 and any other id gives
     * 40; with continuous vertical scroll they become 60 and 48, the 1.2 product truncated by the
     * int cast.
     */
    public static int getLineHeight() {
        ReaderSettingsParams s = settings;
        if (s.isContinuousVerticalScrollEnabled) {
            int baseHeight = s.fontFamily.fontId == 1 ? lineHeightLarge : lineHeight;
            return (int) (baseHeight * 1.2f);
        }
        if (s.fontFamily.fontId == 1) {
            return lineHeightLarge;
        }
        return lineHeight;
    }

    /**
     * Maps readerLineSpacing to a paragraph offset: above zero it is 50 per unit over 1 (1.2 gives
     * 10, 0.8 gives -10); below zero it is -62.5 times one minus the value (-0.2 gives -75);
     * exactly 0 gives 0.
     */
    public static float getParagraphSpacing() {
        float lineSpacing = settings.readerLineSpacing;
        if (lineSpacing > 0.0f) {
            return 50.0f * (lineSpacing - 1.0f);
        }
        if (lineSpacing < 0.0f) {
            return -62.5f * (1.0f - lineSpacing);
        }
        return 0.0f;
    }

    /**
     * Cancels every tracked task, then nulls textTasks, pendingTasks, asyncTasks and tasks;
     * cancelTextTasks and the loops here need those lists non-null, so release may run only once
     * per instance, and no tasks may be added afterward.
     */
    public final void release() {
        
        // Text tasks go first, through cancelTextTasks, which clears that list before release sets
        // it to null.
        cancelTextTasks();
        ArrayList pendingTasks = this.pendingTasks;
        
        for (JustifyTask task : (ArrayList<JustifyTask>) pendingTasks) {
            TaskCanceller.cancel(task);
        }
        this.pendingTasks.clear();
        ArrayList asyncTasks = this.asyncTasks;
        
        for (HighlightTask task : (ArrayList<HighlightTask>) asyncTasks) {
            TaskCanceller.cancel(task);
        }
        this.asyncTasks.clear();
        ArrayList tasks = this.tasks;
        
        for (ChapterParseTask task : (ArrayList<ChapterParseTask>) tasks) {
            TaskCanceller.cancel(task);
        }
        ArrayList loadTasks = this.loadTasks;
        
        for (AsyncTask task : (ArrayList<AsyncTask>) loadTasks) {
            TaskCanceller.cancel(task);
        }
        // The static pendingLayoutTask is cancelled too, although it belongs to the class rather
        // than to this instance.
        ScaleBitmapTask pending = pendingLayoutTask;
        if (pending != null) {
            TaskCanceller.cancel(pending);
        }
        this.tasks.clear();
        this.textTasks = null;
        this.pendingTasks = null;
        this.asyncTasks = null;
        this.tasks = null;
        
    }

    /**
     * textTasks must be non-null, which holds from createInstance until release sets it to null.
     */
    public final void cancelTextTasks() {
        ArrayList taskList = this.textTasks;
        
        for (PageLayoutTask task : (ArrayList<PageLayoutTask>) taskList) {
            TaskCanceller.cancel(task);
        }
        this.textTasks.clear();
    }

    /**
     * For each chapter, empties the five list fields of its pageLayout and then sets them to null;
     * each chapter must have a non-null pageLayout or this throws.
     */
    public final void clearLayoutCaches() {
        ArrayList chapters = this.chapters;
        
        for (Chapter ch : (ArrayList<Chapter>) chapters) {
            g4_2 pl = ch.pageLayout;
            if (pl.b != null) {
                ((ArrayList) pl.b).clear();
            }
            if (pl.c != null) {
                ((ArrayList) pl.c).clear();
            }
            if (pl.d != null) {
                ((ArrayList) pl.d).clear();
            }
            if (pl.e != null) {
                ((ArrayList) pl.e).clear();
            }
            if (pl.f != null) {
                ((ArrayList) pl.f).clear();
            }
            pl.b = null;
            pl.c = null;
            pl.d = null;
            pl.e = null;
            pl.f = null;
        }
    }
}
