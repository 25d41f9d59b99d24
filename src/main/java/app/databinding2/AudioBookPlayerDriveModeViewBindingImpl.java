/*
 * Binds a drive-mode player layout. mapBindings fills a 16-slot view array, and the private
 * constructor passes those views to AudioPlayerBinding, builds three SwitchingClickListener
 * objects with ids 3, 1 and 2, and calls invalidateAll(). That call sets dirty bit 1 and requests
 * a rebind, so the next executeBindings() attaches the listeners to previousButton, seekBackButton
 * and seekForwardButton. onControlAction turns ids 1, 2 and 3 into AudioBookManager calls, so a
 * listener's id decides what its button does. The methods shown read and write the dirty flags
 * only while holding the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook3.AudioBookManager;
import app.databinding.listeners.ClickListener;
import app.databinding.listeners.SwitchingClickListener;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public final class AudioBookPlayerDriveModeViewBindingImpl extends AudioPlayerBinding implements ClickListener {

    /**
     * Maps view ids to slots 4 to 15 of the array that mapBindings returns; slots 0 to 3 have no
     * entry, and the constructor reads them as the root ConstraintLayout and three image views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll() then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public final SwitchingClickListener nextClickListener;

    public final SwitchingClickListener prevClickListener;

    public final SwitchingClickListener playClickListener;

    public AudioBookPlayerDriveModeViewBindingImpl(View root) {

        // 16 is one past the highest slot, 15.
        this(root, mapBindings(root, 16, null, viewIdMap));
    }

    @Override
    public final void executeBindings() {

        // Flags are copied and cleared under the lock, so the listeners are attached at most once
        // for each invalidateAll() call.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // previousButton gets the id-2 listener (resumePlayback()), seekBackButton gets the
            // id-1 listener (seekRelative(false)) and seekForwardButton gets the id-3 listener
            // (seekRelative(true)), following the cases in onControlAction.
            previousButton.setOnClickListener(playClickListener);
            seekBackButton.setOnClickListener(prevClickListener);
            seekForwardButton.setOnClickListener(nextClickListener);
        }
    }

    /**
     * Any non-zero value counts as pending, including the initial -1 that is present before the
     * constructor's invalidateAll() runs.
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

        synchronized (this) {
            // Replaces any pending bits with exactly bit 1, the only bit executeBindings() checks.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.backgroundImage, 4);
        viewIdMap.put(R.id.driveMode, 5);
        viewIdMap.put(R.id.audioBookNameText, 6);
        viewIdMap.put(R.id.chapterNameText, 7);
        viewIdMap.put(R.id.chaptersPlaylistRV, 8);
        viewIdMap.put(R.id.controllersContainer, 9);
        viewIdMap.put(R.id.timeBar, 10);
        viewIdMap.put(R.id.currentPlayerProgress, 11);
        viewIdMap.put(R.id.totalPlayerDuration, 12);
        viewIdMap.put(R.id.linearLayout5, 13);
        viewIdMap.put(R.id.playerLoader, 14);
        viewIdMap.put(R.id.chaptersPlaylist, 15);
    }

    /**
     * Each cast throws ClassCastException if the inflated layout holds a different view type in
     * that slot.
     */
    private AudioBookPlayerDriveModeViewBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[6], (AppCompatImageView) bindings[4], (TextView) bindings[7], (HelveticaTextView) bindings[15], (TextView) bindings[11], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (ProgressBar) bindings[14], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (DefaultTimeBar) bindings[10], (TextView) bindings[12]);
        // these views are not kept as fields; the casts only check their types
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[9];
        RecyclerView recyclerView = (RecyclerView) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        previousButton.setTag(null);
        this.seekBackButton.setTag(null);
        seekForwardButton.setTag(null);
        this.setRootTag(root);
        // The listeners are assigned before invalidateAll() so that executeBindings() never attaches a null listener.
        this.nextClickListener = new SwitchingClickListener(this, 3, 0);
        this.prevClickListener = new SwitchingClickListener(this, 1, 0);
        this.playClickListener = new SwitchingClickListener(this, 2, 0);
        this.invalidateAll();
    }

    @Override
    public final void onControlAction(int action) {
        // Ids outside 1 to 3 return without a call; for example, id 3 fails the first two tests
        // and reaches seekRelative(true).
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    return;
                } else {
                    AudioBookManager.seekRelative(true);
                }
            } else {
                AudioBookManager.resumePlayback();
            }
        } else {
            AudioBookManager.seekRelative(false);
        }
    }
}
