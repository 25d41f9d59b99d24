/*
 * Ties a media3 TimeBar's scrubbing to the player. actionId 0 works on the player alone, and any
 * other id also toggles the seeking state of the fragment's drive-mode view. During a scrub,
 * isSetupDone is true and pending progress ticks are dropped. Every move seeks at once. The stop
 * seeks to the final position and schedules progress updates again, so updates stay off if a stop
 * never arrives.
 */
package app.audio_book.sync;

import app.audiobook3.AudioBookManager;
import app.persistence.ProgressTicker;
import androidx.media3.ui.TimeBar;
import androidx.media3.ui.TimeBar.OnScrubListener;

public final class TimeBarSeekListener implements OnScrubListener {

    public final int actionId;
    public final AudioBookPlayerFragment fragment;

    public TimeBarSeekListener(AudioBookPlayerFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        switch (actionId) {
            case 0 -> {
                fragment.isSetupDone = true;
                fragment.getViewModel();
                // drop pending progress updates while scrubbing
                ProgressTicker progressUpdater = AudioBookManager.progressHandler;
                if (progressUpdater != null) {
                    // Passing null clears every pending callback and message on the ticker's
                    // handler, not only progress ticks.
                    progressUpdater.handler.removeCallbacksAndMessages(null);
                }
            }
            default -> {
                fragment.isSetupDone = true;
                fragment.bi.driveModeView.setSeekingState(true);
                fragment.getViewModel();
                ProgressTicker progressUpdater = AudioBookManager.progressHandler;
                if (progressUpdater != null) {
                    progressUpdater.handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        switch (actionId) {
            case 0 -> {
                fragment.isSetupDone = false;
                // The canceled flag is not read, so a canceled scrub still seeks to the reported
                // position.
                fragment.getViewModel().seekTo(position);
                fragment.getViewModel();
                // Restarts the ticking that was cleared at scrub start.
                AudioBookManager.scheduleProgressUpdate();
            }
            default -> {
                fragment.isSetupDone = false;
                fragment.bi.driveModeView.setSeekingState(false);
                fragment.getViewModel().seekTo(position);
                fragment.getViewModel();
                AudioBookManager.scheduleProgressUpdate();
            }
        }
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        switch (actionId) {
            case 0 -> {
                fragment.isSetupDone = true;
                // Each move seeks the player and its remaining label, so both follow the drag.
                fragment.getViewModel().seekTo(position);
            }
            default -> {
                fragment.isSetupDone = true;
                fragment.bi.driveModeView.setSeekingState(true);
                fragment.getViewModel().seekTo(position);
            }
        }
    }
}
