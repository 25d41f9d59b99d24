/*
 * Holds reader display settings, book details and the values used to open the reader screen as
 * plain public fields with no methods, so other code fills and reads them directly. The static
 * members are shared across all instances.
 */
package app.databinding;

import com.bellador.reader.model.db.ReaderSettings;
import com.google.gson.internal.f_2;

import app.reader.ReaderBook;

public final class ReaderState {
    public static boolean debugMode;
    /**
     * This is constructed once with the arguments 16 and 0 when the class loads; because it is
     * static and final, the same object serves every ReaderState.
     */
    public static final f_2 cache = new f_2(16, 0);
    public ReaderBook chapterState;
    public String fontName;
    public boolean isBold;
    public boolean isItalic;
    public boolean isLocked;
    public String typeface;
    public String bookTitle;
    public String backgroundColor;
    public Integer fontSize;
    /**
     * Boxed fields such as this one, fontSize and startIndex start as null rather than 0, so
     * readers must check for null before unboxing them.
     */
    public Long lastUpdated;
    public String textColor;
    public ReaderSettings settings;
    public boolean isNightMode;
    public boolean isScrollMode;
    public int lineSpacing;
    public int marginLeft;
    public boolean isUnderlined;
    public int marginTop;

    /** Guards the creation of the state that ReaderUtils.openReader hands to the reader screen. */
    public static final Object LOCK = new Object();
    // The reader screen's intent extras, as ReaderUtils.openReader fills them.
    public ReaderBook book;
    public String bookPath;
    public String key;
    public String userId;
    public String deviceId;
    public boolean isUserSubscribed;
    public String subscriptionButtonText;
    public boolean isAutomaticOpen;
    public boolean isDebug;
    public boolean shouldAnalytics;
    public boolean isInReview;
    public boolean showReaderConsumption;
    public Integer startIndex;
    public Long startIndexTimeStamp;
    public ReaderSettings readerSettings;
    public int minSecondsPer100;
    public int maxSecondsPer100;
    public int flags;
}
