/*
 * Lets the user drag the page slider: it snaps progress to a nearby page position from the
 * tracker, scrolls the reader and updates the page title, then records the jump as a PageMove when
 * the touch ends. Touch start sets the activity's initialized flag, the static
 * ReaderResource.verticalText and the view model's isInitializing to true, and touch end sets all
 * three back to false. onProgressChanged snaps and scrolls only while initialized is true.
 */
package reader;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.SeekBar;

import app.compat.VibrationEffectFactory;
import app.reader.layout.PagePositionTracker;
import app.reader.layout.ReaderResource;
import app.reader.model.PageMove;
import app.util5.AppUtils;

import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class PageSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Captured at touch start from the seek bar's own progress and completed at touch end.
     */
    public PageMove progressRecord;
    public final ReaderActivity activity;

    public PageSeekListener(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ReaderActivity readerActivity = this.activity;
        if (readerActivity.getViewModel().repository == null) {
            return;
        }
        PagePositionTracker tracker = readerActivity.bookmarkDotsHelper;
        ArrayList pages = readerActivity.getPages();

        int nearest;
        // A finished tracker turns snapping off.
        if (tracker.getFinished()) {
            nearest = -1;
        } else {
            // Snap to the closest page position within the tracker's range
            ArrayList positions = tracker.mapPositionsToPages(pages);
            int size = positions.size();
            int minDistance = 1000000;
            nearest = -1;
            for (int index = 0; index < size; index++) {
                Object obj = positions.get(index);
                Intrinsics.checkNotNullExpressionValue(obj, "pagesPositions[n]");
                int position = ((Number) obj).intValue();
                int distance = progress - position;
                if (distance < 0) {
                    distance = position - progress;
                }
                int range = tracker.getTolerance();
                if (distance <= range && distance >= -range && distance < minDistance) {
                    nearest = position;
                    minDistance = distance;
                }
            }
        }
        // setProgress with a new value calls back into this listener, where the snapped value
        // matches itself at distance 0. The vibration is the default effect on API 26 and up and 5
        // ms below.
        if (readerActivity.initialized && nearest != -1) {
            readerActivity.updateReferenceBar();
            seekBar.setProgress(nearest);
            Vibrator vibrator = (Vibrator) readerActivity.getSystemService("vibrator");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibratorAmplitude = VibrationEffectFactory.createDefault();
                if (vibrator != null) {
                    vibrator.vibrate(vibratorAmplitude);
                }
            } else if (vibrator != null) {
                vibrator.vibrate(TimeUnit.MILLISECONDS.toMillis(5L));
            }
        }

        if (readerActivity.initialized) {
            // Progress at or past the page count would index outside the page list. With
            // hideControlsOnScroll off the reader scrolls on every change; with it on, scrolling
            // waits for onStopTrackingTouch.
            if (progress >= readerActivity.getPages().size()) {
                return;
            }
            if (!ReaderResource.settings.hideControlsOnScroll) {
                ReaderActivity.smoothScrollToPage(readerActivity, seekBar.getProgress());
            }

            readerActivity.updatePageTitle(seekBar.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ReaderActivity readerActivity = this.activity;
        readerActivity.getViewModel().isInitializing = true;
        readerActivity.initialized = true;
        ReaderResource.verticalText = true;
        PageMove sortRequest = new PageMove();
        // Progress is stored 1-based with offset 0, so progress 0 records page 1.
        sortRequest.fromChapter = readerActivity.getPages().get(seekBar.getProgress()).chapterIndex;
        sortRequest.page = seekBar.getProgress() + 1;
        sortRequest.offset = 0;
        this.progressRecord = sortRequest;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ReaderActivity readerActivity = this.activity;
        readerActivity.getViewModel().isInitializing = false;
        readerActivity.initialized = false;
        ReaderResource.verticalText = false;
        // Pairs with the live-scroll branch above: only with hideControlsOnScroll on does the
        // reader scroll here, once, to the final progress.
        if (ReaderResource.settings.hideControlsOnScroll) {
            readerActivity.scrollToPageIndex(seekBar.getProgress(), true, false);
        }
        PageMove pageMove = this.progressRecord;
        if (pageMove != null) {
            // An out-of-range progress or a failing record is logged, not thrown; the flags above
            // are already reset by then.
            try {
                pageMove.toChapter = readerActivity.getPages().get(seekBar.getProgress()).chapterIndex;
                pageMove.toPage = seekBar.getProgress() + 1;
                readerActivity.getViewModel().recordUserJump(pageMove);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }
}
