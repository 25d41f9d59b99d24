/*
 * Lets the user drag a seek bar that snaps to the nearest entry in the bookmark tracker's history,
 * scrolls the reader there and records the jump as a PageMove. onStartTrackingTouch sets tracking
 * and captures where the drag began. onProgressChanged acts only while tracking is true.
 * onStopTrackingTouch clears tracking, fills in the destination and passes the move to the view
 * model. The view model's isInitializing flag is held true across the drag.
 */
package reader;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.SeekBar;

import app.compat.VibrationEffectFactory;
import app.reader.databinding.DrawerLayoutBinding;
import app.reader.layout.PagePositionTracker;
import app.reader.model.PageMove;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReaderActivity activity;
    /**
     * Move started at touch start and completed at touch end; it is null until the first drag and
     * is replaced by each new one.
     */
    public PageMove progressRecord;
    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch.
     */
    public boolean tracking;

    public BookmarkSeekListener(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int pointer, boolean fromUser) {
        ReaderActivity readerActivity2 = this.activity;

        if (readerActivity2.getViewModel().repository == null) {
            return;
        }
        PagePositionTracker lastBookmarkPage = readerActivity2.bookmarkDotsHelper;
        // Searches the previous positions linearly. An exact match ends the loop; otherwise the
        // smallest absolute distance wins and ties keep the earlier entry. Example: positions [3,
        // 10, 14] and pointer 12 give distances 9, 2 and 2, so nearest is 10. An empty list leaves
        // nearest at -1, and a position 1000000 or more away is never chosen.
        int size = lastBookmarkPage.getPreviousPositions().size();
        int minDistance = 1000000;
        int nearest = -1;

        // Snap to the bookmark closest to the seek position
        for (int index = 0; index < size; index++) {
            Object obj = lastBookmarkPage.getPreviousPositions().get(index);
            Intrinsics.checkNotNullExpressionValue(obj, "bookmarkMemoryArray[n]");
            int position = ((Number) obj).intValue();
            if (position == pointer) {
                nearest = position;
                break;
            }
            int distance = pointer - position;
            if (distance < 0) {
                distance = position - pointer;
            }
            if (distance < minDistance) {
                nearest = position;
                minDistance = distance;
            }
        }
        // nearest is used as an index into the page list, so tracker positions must be valid page
        // indices. The page's startIndex is recorded with a copy of the page list before the
        // reference bar refreshes. Both the content seek bar and the one passed in are then moved
        // to nearest.
        if (this.tracking && nearest != -1) {
            readerActivity2.bookmarkDotsHelper.recordPosition(readerActivity2.getViewModel(), readerActivity2.getPages().get(nearest).startIndex, new java.util.ArrayList<>(readerActivity2.getPages()), true);
            readerActivity2.updateReferenceBar();
            DrawerLayoutBinding drawerLayoutBinding = readerActivity2.binding;
            Intrinsics.checkNotNull(drawerLayoutBinding);
            drawerLayoutBinding.contentBinding.pageSeekBar.setProgress(nearest);
            Intrinsics.checkNotNull(seek);
            seek.setProgress(nearest);
            Vibrator vibrator = (Vibrator) readerActivity2.getSystemService("vibrator");
            // API 26 and up uses the default effect from VibrationEffectFactory; older versions
            // buzz for 5 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibratorAmplitude = VibrationEffectFactory.createDefault();
                if (vibrator != null) {
                    vibrator.vibrate(vibratorAmplitude);
                }
            } else if (vibrator != null) {
                vibrator.vibrate(TimeUnit.MILLISECONDS.toMillis(5L));
            }
        }
        if (nearest == -1) {
            return;
        }
        if (this.tracking) {
            // Progress at or past the page count would index outside the page list. Scrolling
            // reads the content seek bar's progress, which the snap above may have changed from
            // pointer.
            if (pointer >= readerActivity2.getPages().size()) {
                return;
            }
            DrawerLayoutBinding drawerLayoutBinding2 = readerActivity2.binding;
            Intrinsics.checkNotNull(drawerLayoutBinding2);
            readerActivity2.scrollToPageIndex(drawerLayoutBinding2.contentBinding.pageSeekBar.getProgress(), true, false);
            DrawerLayoutBinding drawerLayoutBinding3 = readerActivity2.binding;
            Intrinsics.checkNotNull(drawerLayoutBinding3);
            readerActivity2.updatePageTitle(drawerLayoutBinding3.contentBinding.pageSeekBar.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ReaderActivity readerActivity = this.activity;
        readerActivity.getViewModel().isInitializing = true;
        this.tracking = true;
        PageMove pageMove = new PageMove();
        // The start comes from the activity's current page, not the seek bar, and is stored
        // 1-based; offset 0 here becomes 7 when the move completes.
        pageMove.fromChapter = readerActivity.getPages().get(readerActivity.getCurrentPageIndex()).chapterIndex;
        pageMove.page = readerActivity.getCurrentPageIndex() + 1;
        pageMove.offset = 0;
        this.progressRecord = pageMove;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ReaderActivity readerActivity = this.activity;
        readerActivity.getViewModel().isInitializing = false;
        this.tracking = false;
        PageMove pageMove = this.progressRecord;
        if (pageMove != null) {
            List pages = readerActivity.getPages();
            DrawerLayoutBinding drawerLayoutBinding = readerActivity.binding;
            Intrinsics.checkNotNull(drawerLayoutBinding);
            // The destination is read from the content seek bar, so a progress of 4 records toPage
            // 5 and that page's chapter.
            pageMove.toChapter = ((BookPage) pages.get(drawerLayoutBinding.contentBinding.pageSeekBar.getProgress())).chapterIndex;
            DrawerLayoutBinding drawerLayoutBinding2 = readerActivity.binding;
            Intrinsics.checkNotNull(drawerLayoutBinding2);
            pageMove.toPage = drawerLayoutBinding2.contentBinding.pageSeekBar.getProgress() + 1;
            pageMove.offset = 7;
            readerActivity.getViewModel().recordUserJump(pageMove);
        }
    }
}
