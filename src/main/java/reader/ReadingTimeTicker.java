/*
 * Formats elapsed reading seconds and status text and posts them to the reader's time view,
 * skipping any value equal to the last one seen. onViewUpdated must be set before either callback
 * runs, and the view is cast to ReaderActivity. Text is posted only while the activity has a
 * binding and ReaderResource.bookmarked is true.
 */
package reader;

import app.binding.BindingUtils;
import app.reader.databinding.DrawerLayoutBinding;
import app.reader.layout.ReaderResource;
import app.reader.session.SessionListener;
import app.session.StringUtils;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ReadingTimeTicker implements SessionListener {

    /**
     * Recorded even when nothing was posted, so a repeat is still skipped.
     */
    public String lastText;

    public String lastTime;
    public ReadingTimeView onViewUpdated;

    public String label;

    /** The total reading time last posted to the timer view. */
    public String totalLabel;

    /**
     * Throws Kotlin's uninitialized-property exception when onViewUpdated was never set, so the
     * throw null that follows is not reached.
     */
    public final ReadingTimeView getView() {
        ReadingTimeView readingTimeView = this.onViewUpdated;
        if (readingTimeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onViewUpdated");
            throw null;
        }
        return readingTimeView;
    }

    @Override
    public final void showElapsedTime(long seconds) {
        // Splits the seconds into hours within a day, minutes within an hour and seconds within a
        // minute, with no zero padding. 3725 gives "1 : 2 : 5", 65 gives "1 : 5" and 42 gives "00
        // : 42". Whole days are dropped, so 90000 shows "1 : 0 : 0".
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long days = timeUnit.toDays(seconds);
        long hours = timeUnit.toHours(seconds) - days * 24;
        long totalMinutes = timeUnit.toMinutes(seconds);
        long totalHours = timeUnit.toHours(seconds);
        long sixty = 60;
        long minutes = totalMinutes - totalHours * sixty;
        long secs = timeUnit.toSeconds(seconds) - timeUnit.toMinutes(seconds) * sixty;
        String time;
        if (hours > 0L) {
            time = hours + " : " + minutes + " : " + secs;
        } else if (minutes > 0L) {
            time = minutes + " : " + secs;
        } else {
            time = "00 : " + secs;
        }
        if (!Intrinsics.areEqual(this.lastTime, time)) {
            this.lastTime = time;
            ReadingTimeView readingTimeView = getView();
            String str = StringUtils.concat("Total : ", time);
            ReaderActivity readerActivity = (ReaderActivity) readingTimeView;
            Intrinsics.checkNotNullParameter(str, "text");
            DrawerLayoutBinding drawerLayoutBinding = readerActivity.binding;
            if (drawerLayoutBinding != null && ReaderResource.bookmarked) {
                // Posting to the time view runs the update on the UI thread. The last
                // TextViewUpdater argument, 0 here and 1 in showText, is the only difference
                // between the two updates.
                drawerLayoutBinding.contentBinding.timeView.post(new TextViewUpdater(readerActivity, str, 0));
            }
        }
    }

    @Override
    public final void showText(String text) {
        if (!Intrinsics.areEqual(this.lastText, text)) {
            this.lastText = text;
            ReaderActivity readerActivity = (ReaderActivity) getView();
            Intrinsics.checkNotNullParameter(text, "text");
            DrawerLayoutBinding drawerLayoutBinding = readerActivity.binding;
            if (drawerLayoutBinding != null && ReaderResource.bookmarked) {
                drawerLayoutBinding.contentBinding.timeView.post(new TextViewUpdater(readerActivity, text, 1));
            }
        }
    }
}
