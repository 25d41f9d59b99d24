/*
 * Tracks last, current and next selection records plus an optional list, and keeps a mapping from
 * each record to the MediaQueueState it was last resolved against. updateSelections rebuilds that
 * mapping from a new queue state, keeping the old state for records whose period has vanished. The
 * static methods pick the record matching the player's current period, ad or position.
 */
package app.instrument;

import app.adjust.AdjustManager;
import app.dispatch4.Util;
import app.media.DriveModeSettings;
import app.media.MediaPlayerController;
import app.media.MediaQueueState;
import app.select.SelectionRecord;
import app.tasks.TrackListBuilder;

import collections.DefaultListeners;
import collections.DefaultSelectionList;
import collections.ReaderFontItemBinding;
import collections.SelectionList;

public final class SelectionTracker {
    /**
     * These three are public and set from outside; any may be null, which addSelectionIfValid
     * skips.
     */
    public SelectionRecord lastSelection;
    public SelectionRecord currentSelection;
    public SelectionRecord nextSelection;
    public final DriveModeSettings player;
    /**
     * Starts as DEFAULT; once non-empty it replaces the last/current/next trio as the source of
     * records in updateSelections.
     */
    public SelectionList selections;
    public ReaderFontItemBinding listener;

    public SelectionTracker(final DriveModeSettings player) {
        this.player = player;
        this.selections = DefaultSelectionList.DEFAULT;
        this.listener = DefaultListeners.DEFAULT;
    }

    public static SelectionRecord findMatchingSelection(final MediaPlayerController mediaPlayerController, final SelectionList list, final SelectionRecord selectionRecord, final DriveModeSettings driveModeSettings) {
        final MediaQueueState currentTimeline = mediaPlayerController.getCurrentTimeline();
        final int currentWindowIndex = mediaPlayerController.getCurrentWindowIndex();
        Object uid;
        // With an empty timeline the uid stays null, so a record can match only if its periodUid
        // equals null.
        if (currentTimeline.isEmpty()) {
            uid = null;
        }
        else {
            uid = currentTimeline.getUid(currentWindowIndex);
        }
        // Stays -1 during an ad or on an empty timeline, so a non-ad match then needs periodIndex
        // -1.
        int indexForPosition = -1;
        if (!mediaPlayerController.isPlayingAd() && !currentTimeline.isEmpty()) {
            indexForPosition = currentTimeline.getWindow(currentWindowIndex, driveModeSettings).getIndexForPosition(Util.usToMs(mediaPlayerController.getCurrentPosition()) - driveModeSettings.getOffsetMs());
        }
        for (int i = 0; i < list.size(); ++i) {
            final SelectionRecord candidate = (SelectionRecord)list.get(i);
            if (isMatchingSelection(candidate, uid, mediaPlayerController.isPlayingAd(), mediaPlayerController.getCurrentAdGroupIndex(), mediaPlayerController.getCurrentAdIndexInAdGroup(), indexForPosition)) {
                return candidate;
            }
        }
        // With no known selections, fall back to the given one if it matches the current position.
        if (list.isEmpty() && selectionRecord != null && isMatchingSelection(selectionRecord, uid, mediaPlayerController.isPlayingAd(), mediaPlayerController.getCurrentAdGroupIndex(), mediaPlayerController.getCurrentAdIndexInAdGroup(), indexForPosition)) {
            return selectionRecord;
        }
        return null;
    }

    public static boolean isMatchingSelection(final SelectionRecord selectionRecord, final Object second, final boolean b, final int n, final int n2, final int n3) {
        // Inside an ad a record must name the same ad group and ad; outside one it needs
        // adGroupIndex -1 and the given periodIndex. With b false and n3 2, a record with
        // adGroupIndex -1 and periodIndex 2 matches, while adGroupIndex 0 fails.
        if (!selectionRecord.periodUid.equals(second)) {
            return false;
        }
        final int adGroupIndex = selectionRecord.adGroupIndex;
        return (b && adGroupIndex == n && selectionRecord.adIndexInAdGroup == n2) || (!b && adGroupIndex == -1 && selectionRecord.periodIndex == n3);
    }

    public final void addSelectionIfValid(final TrackListBuilder trackListBuilder, final SelectionRecord selectionRecord, final MediaQueueState mediaQueueState) {
        if (selectionRecord == null) {
            return;
        }
        // A period still present uses the new state; otherwise the state saved for this record
        // last time is kept, and the record is dropped if none was saved.
        if (mediaQueueState.getIndexOfPeriod(selectionRecord.periodUid) != -1) {
            trackListBuilder.put(selectionRecord, mediaQueueState);
        }
        else {
            final MediaQueueState mediaQueueState2 = (MediaQueueState)this.listener.get(selectionRecord);
            if (mediaQueueState2 != null) {
                trackListBuilder.put(selectionRecord, mediaQueueState2);
            }
        }
    }

    public final void updateSelections(final MediaQueueState mediaQueueState) {
        final TrackListBuilder newBuilder = ReaderFontItemBinding.newBuilder();
        if (this.selections.isEmpty()) {
            this.addSelectionIfValid(newBuilder, this.currentSelection, mediaQueueState);
            // Next and last are added only when isSameSelection reports them different from
            // records already added, so no record is put twice.
            if (!AdjustManager.isSameSelection(this.nextSelection, this.currentSelection)) {
                this.addSelectionIfValid(newBuilder, this.nextSelection, mediaQueueState);
            }
            if (!AdjustManager.isSameSelection(this.lastSelection, this.currentSelection) && !AdjustManager.isSameSelection(this.lastSelection, this.nextSelection)) {
                this.addSelectionIfValid(newBuilder, this.lastSelection, mediaQueueState);
            }
        }
        else {
            for (int i = 0; i < this.selections.size(); ++i) {
                this.addSelectionIfValid(newBuilder, (SelectionRecord)this.selections.get(i), mediaQueueState);
            }
            // The last selection is kept even after it leaves the list, so its state carries into
            // the new mapping.
            if (!this.selections.contains(this.lastSelection)) {
                this.addSelectionIfValid(newBuilder, this.lastSelection, mediaQueueState);
            }
        }
        // The swap waits until all puts are done because addSelectionIfValid reads the old mapping
        // while the new one is built.
        this.listener = newBuilder.build();
    }
}
