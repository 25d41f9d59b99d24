/*
 * Base class for reader callbacks. Subclasses must handle loaded pages and page-info strings, and
 * may override onPageEvent, which does nothing by default.
 */
package reader.callback;

import java.util.List;

import app.analytics2.AnalyticsEvent2;

public abstract class ReaderCallback {

    public abstract void onPagesLoaded(List pages);

    public abstract void onPageInfo(String page1, String page2, String position, String averagePace, String timeLeftChapter);

    public void onPageEvent(AnalyticsEvent2 event) {
    }
}
