/*
 * Binds the full audiobook player layout into the FragmentAudioBookPlayerBinding base. mapBindings
 * fills 35 slots, and the constructor passes 29 of them to the base, clears the tags on the root
 * and five buttons, builds five SwitchingClickListener objects with ids 1 to 5, and calls
 * invalidateAll(). The bit 1 set there makes the next executeBindings() attach one listener to
 * each button. onControlAction maps ids 1 to 5 to chapter skips, relative seeks and resuming
 * playback through AudioBookManager. The methods shown access the dirty flags only while holding
 * the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.listeners.ClickListener;
import app.databinding.listeners.SwitchingClickListener;
import app.audiobook3.AudioBookManager;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView;

public final class DriveModePlayerBinding extends databinding.FragmentAudioBookPlayerBinding implements ClickListener {
    /**
     * Maps view ids to slots 6 to 34 of the mapBindings array; slots 0 to 5 have no entry, and the
     * constructor reads them as the root ConstraintLayout and five image views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public final SwitchingClickListener speedClickListener;

    public final SwitchingClickListener sleepTimeClickListener;

    public final SwitchingClickListener downloadClickListener;

    public final SwitchingClickListener settingsClickListener;

    public final SwitchingClickListener driveModeClickListener;

    public DriveModePlayerBinding(View root) {
        // 35 is one past the highest slot, 34.
        this(root, mapBindings(root, 35, null, viewIdMap));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 1 is set. invalidateAll() sets exactly that bit.
        if ((dirtyFlags & 1L) != 0L) {
            // Traced through onControlAction, forwardButton gets id 3 (resumePlayback()),
            // speedButton gets id 2 (seekRelative(false)), sleepTimerButton gets id 4
            // (seekRelative(true)), downloadButton gets id 5 (skipChapter(true)) and moreButton
            // gets id 1 (skipChapter(false)).
            this.forwardButton.setOnClickListener(settingsClickListener);
            this.speedButton.setOnClickListener(sleepTimeClickListener);
            this.sleepTimerButton.setOnClickListener(speedClickListener);
            this.downloadButton.setOnClickListener(downloadClickListener);
            this.moreButton.setOnClickListener(driveModeClickListener);
        }
    }

    /**
     * Any non-zero value counts as pending, so the initial -1 counts as well as the 1 set by
     * invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }

        }
        return true;
    }

    @Override
    public final void invalidateAll() {

        // The flags are overwritten, not combined, and requestRebind() then asks for
        // executeBindings() to run.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    static {
        viewIdMap.put(R.id.driveMode, 6);
        viewIdMap.put(R.id.audioBookNameText, 7);
        viewIdMap.put(R.id.hidePlayer, 8);
        viewIdMap.put(R.id.subscriptionBannerContainer, 9);
        viewIdMap.put(R.id.imageView3, 10);
        viewIdMap.put(R.id.subscriptionBannerText, 11);
        viewIdMap.put(R.id.subscriptionBannerButton, 12);
        viewIdMap.put(R.id.shadowBackgroundImage, 13);
        viewIdMap.put(R.id.audioBookCoverWrapper, 14);
        viewIdMap.put(R.id.audioBookCoverImage, 15);
        viewIdMap.put(R.id.chaptersPlaylistRV, 16);
        viewIdMap.put(R.id.controllersContainer, 17);
        viewIdMap.put(R.id.chaptersPlaylist, 18);
        viewIdMap.put(R.id.chapterNameText, 19);
        viewIdMap.put(R.id.remainingChapterTime, 20);
        viewIdMap.put(R.id.timeBar, 21);
        viewIdMap.put(R.id.currentPlayerProgress, 22);
        viewIdMap.put(R.id.totalPlayerDuration, 23);
        viewIdMap.put(R.id.linearLayout5, 24);
        viewIdMap.put(R.id.playerLoader, 25);
        viewIdMap.put(R.id.otherOptionsContainer, 26);
        viewIdMap.put(R.id.speedAudio, 27);
        viewIdMap.put(R.id.sleepTimeContainer, 28);
        viewIdMap.put(R.id.sleepTimeIcon, 29);
        viewIdMap.put(R.id.sleepTimeText, 30);
        viewIdMap.put(R.id.audioBookDownload, 31);
        viewIdMap.put(R.id.settings, 32);
        viewIdMap.put(R.id.guideline, 33);
        viewIdMap.put(R.id.driveModeView, 34);
    }

    /**
     * The order of the super arguments must match the base constructor's parameters, and a slot
     * holding a different view type makes its cast throw ClassCastException.
     */
    private DriveModePlayerBinding(View view, Object[] os) {
        super(null, view, (AppCompatImageView) os[15], (FrameLayout) os[14], (BelladorAudioBookDownloadView) os[31], (TextView) os[7], (TextView) os[19], (ImageView) os[18], (RecyclerView) os[16], (TextView) os[22], (AppCompatImageView) os[6], (AudioBookDriveModeView) os[34], (AppCompatImageView) os[8], (AppCompatImageView) os[3], (ProgressBar) os[25], (TextView) os[20], (AppCompatImageView) os[2], (AppCompatImageView) os[4], (ImageView) os[32], (AppCompatImageView) os[13], (AppCompatImageView) os[5], (AppCompatImageView) os[1], (LinearLayout) os[28], (AppCompatImageView) os[29], (TextView) os[30], (TextView) os[27], (HelveticaTextView) os[12], (ConstraintLayout) os[9], (HelveticaTextView) os[11], (DefaultTimeBar) os[21], (TextView) os[23]);

        // these views are not kept as fields; the casts only check their types
        ImageView bannerImage = (ImageView) os[10];
        Guideline guideline = (Guideline) os[33];
        ConstraintLayout controllersContainer = (ConstraintLayout) os[17];
        LinearLayout controlsLayout = (LinearLayout) os[24];
        ConstraintLayout otherOptionsContainer = (ConstraintLayout) os[26];

        ((ConstraintLayout) os[0]).setTag(null);
        // The tags of the root and the five buttons are cleared after mapping, and setRootTag then
        // stores this binding on the root view.
        this.forwardButton.setTag(null);
        this.speedButton.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.downloadButton.setTag(null);
        this.moreButton.setTag(null);

        this.setRootTag(view);

        // All five listeners are created before invalidateAll(), so executeBindings() always has non-null listeners to
        // attach.
        this.speedClickListener = new SwitchingClickListener(this, 4, 0);
        this.sleepTimeClickListener = new SwitchingClickListener(this, 2, 0);
        this.downloadClickListener = new SwitchingClickListener(this, 5, 0);
        this.settingsClickListener = new SwitchingClickListener(this, 3, 0);
        this.driveModeClickListener = new SwitchingClickListener(this, 1, 0);

        this.invalidateAll();
    }

    @Override
    public final void onControlAction(int action) {
        // Ids outside 1 to 5 fall to default and do nothing; ids 1 and 5 differ only in the
        // skipChapter argument, and ids 2 and 4 only in the seekRelative argument.
        switch (action) {
            case 1:
                AudioBookManager.skipChapter(false);
                break;

            case 2:
                AudioBookManager.seekRelative(false);
                break;

            case 3:
                AudioBookManager.resumePlayback();
                break;

            case 4:
                AudioBookManager.seekRelative(true);
                break;

            case 5:
                AudioBookManager.skipChapter(true);
                break;

            default:
                break;
        }
    }
}
